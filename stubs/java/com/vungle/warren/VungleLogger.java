// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// mode 6: the SDK's logger, writing to logcat.
package com.vungle.warren;

import android.util.Log;

public final class VungleLogger {
    private VungleLogger() {
    }

    public static void warn(String prefix, String tag, String message) {
        Log.w(tag, prefix + message);
    }
}
