// Part of the Google Mobile Ads stand-in (not an SDK class): the paid event each stand-in ad reports on its
// impression, as the SDK does. Whoever runs it sets what an impression earns: valueMicros and currencyCode
// (0 and "USD" unless set).
package com.google.android.gms.ads;

public final class PaidEventStandIn {
    public static volatile long valueMicros = 0L;
    public static volatile String currencyCode = "USD";

    private PaidEventStandIn() {
    }

    /** Posts one paid event to the listener set when it runs (none set: nothing). */
    public static void report(java.util.function.Supplier<OnPaidEventListener> listener) {
        StandInLooper.post(() -> {
            OnPaidEventListener l = listener.get();
            if (l != null) l.onPaidEvent(new AdValue(AdValue.PrecisionType.ESTIMATED, currencyCode, valueMicros));
        });
    }
}
