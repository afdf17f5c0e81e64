// Stand-in for Google Mobile Ads (play-services-ads is not served): an interstitial ad.
// load() answers on the main looper with a ready ad; show() is FullScreenAdStandIn's.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.StandInLooper;

public final class InterstitialAd extends FullScreenAdStandIn {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        StandInLooper.post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }
}
