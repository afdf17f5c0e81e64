// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// mode 6: decodes an ad markup into its placement info; no markup, no info.
package com.vungle.warren.utility;

import adconfig.PlacementInfo;

public final class AdMarkupDecoder {
    private AdMarkupDecoder() {
    }

    public static PlacementInfo decode(String markup) {
        return markup == null || markup.isEmpty() ? null : new PlacementInfo(markup);
    }
}
