// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// Vungle modes: a placement's fields as that file reads and writes them.
package com.vungle.warren.model;

public class Placement {
    /** id */
    public String qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe;
    /** header bidding */
    public boolean eeeeewwwewqeeeewwwwqcqweqwqew;
    /** auto-cached */
    public boolean qqqwwwewwwewqewwwewqwqeqeqqcqqweq;
    /** wake-up time */
    public long cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc;
    /** recommended ad size, copied from the stored placement */
    public long cqcccccqqcqweqwqewccqweq;
    /** valid */
    public boolean eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw;
    /** placement ad type */
    public int qcqqweqqcqweqwqewqcqqweqcccc;
    /** max hb cache */
    public int qqqwwwccqweqqcqweqwqewccqweqcccccqqqqqccccccqweq;

    public boolean eeeeewwwewqeeeewwwwqcqweqwqew() {
        return eeeeewwwewqeeeewwwwqcqweqwqew;
    }

    public long qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe() {
        return cqcccccqqcqweqwqewccqweq;
    }
}
