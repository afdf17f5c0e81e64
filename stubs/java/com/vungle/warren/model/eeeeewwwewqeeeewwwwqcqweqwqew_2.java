// Plain stand-in (its library is not served) for a name androidx/work/impl/model/eeeeewwwewqeeeewwwwqcqweqwqew_2.java uses in its
// Vungle modes: an advertisement.
package com.vungle.warren.model;

public class eeeeewwwewqeeeewwwwqcqweqwqew_2 {
    public final String placementId;

    public eeeeewwwewqeeeewwwwqcqweqwqew_2(String placementId) {
        this.placementId = placementId;
    }
}
