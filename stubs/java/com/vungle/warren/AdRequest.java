// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// mode 6: an ad request (placement id and markup) and the SDK's log level.
package com.vungle.warren;

public class AdRequest {
    public static int logLevel;
    public final String placementId;
    public final String adMarkup;

    public AdRequest(String placementId, String markup) {
        this.placementId = placementId;
        adMarkup = markup;
    }
}
