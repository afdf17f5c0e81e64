// Stand-in for Google Mobile Ads (play-services-ads is not served): MobileAds. No network, no SDK work.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Answers on the main looper: there is nothing to start. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) StandInLooper.post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }
}
