// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// Vungle modes: a placement's fields as that file reads and writes them.
package com.vungle.warren.model;

public class Placement {
    /** id */
    public String identifier;
    /** header bidding */
    public boolean headerBidding;
    /** auto-cached */
    public boolean autoCached;
    /** wake-up time */
    public long wakeupTime;
    /** recommended ad size, copied from the stored placement */
    public long recommendedAdSize;
    /** valid */
    public boolean isValid;
    /** placement ad type */
    public int placementAdType;
    /** max hb cache */
    public int maxHbCache;

    public boolean isHeaderBidding() {
        return headerBidding;
    }

    public long getRecommendedAdSize() {
        return recommendedAdSize;
    }
}
