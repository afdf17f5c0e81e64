// Part of the Google Mobile Ads stand-in (not an SDK class): every stand-in callback runs through here,
// later on the main looper, as the SDK's callbacks do.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInLooper {
    private StandInLooper() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
