/*
 * Fills a static int table, indexed by NetworkType ordinal, with labels 1 to 5 for the five listed
 * types. Callers switch on the stored label rather than on the enum itself.
 */
package app.jobs;

import androidx.work.NetworkType;

// Lookup table from NetworkType ordinals to switch case labels.
public abstract class NetworkTypeMapping {
    /**
     * The table is sized to the runtime enum, so every ordinal has a slot. Slots not set below
     * stay 0, which matches no label.
     */
    public static final int[] $SwitchMap$androidx$work$NetworkType = new int[NetworkType.values().length];

    static {
        // Each store has its own try. A constant missing from the runtime NetworkType enum raises
        // NoSuchFieldError and skips only its own entry.
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
