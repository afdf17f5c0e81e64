// Stand-in for Google Mobile Ads (play-services-ads is not served): the native-ad loader.
// loadAd() answers on the main looper with a ready NativeAd; the ad reports to the loader's AdListener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder b) {
        adUnitId = b.adUnitId;
        onNativeAdLoaded = b.onNativeAdLoaded;
        adListener = b.adListener;
    }

    /**
     * Unlike the SDK, whose loads can fail and reach AdListener.onAdFailedToLoad, this stub
     * ignores the request and every load answers with a ready ad.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        StandInLooper.post(() -> {
            loading = false;
            if (onNativeAdLoaded != null) onNativeAdLoaded.onNativeAdLoaded(new NativeAd(adUnitId, adListener));
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            onNativeAdLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
