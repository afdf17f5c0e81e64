// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// Vungle modes: an advertisement.
package com.vungle.warren.model;

public class Advertisement {
    public final String placementId;

    public Advertisement(String placementId) {
        this.placementId = placementId;
    }
}
