/*
 * Pairs a listener that cannot be reassigned with a new Storage made for each holder; the entries
 * field can later be replaced.
 */
package com.vungle.warren;

import callback.Listener;
import com.vungle.warren.utility.UtilityHelper;
import storage.Storage;

public final class CallbackHolder {
    public final Listener callback;
    public Storage entries;

    public CallbackHolder(Listener callback, UtilityHelper helper) {
        this.entries = new Storage();
        this.callback = callback;
    }

}
