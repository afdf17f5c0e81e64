// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// mode 6: the Vungle SDK's entry. Nothing initializes the SDK here, so it reports not initialized, and it
// has no ad it could play.
package com.vungle.warren;

public final class Vungle {
    private Vungle() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static boolean canPlayAd(com.vungle.warren.model.Advertisement advertisement) {
        return false;
    }
}
