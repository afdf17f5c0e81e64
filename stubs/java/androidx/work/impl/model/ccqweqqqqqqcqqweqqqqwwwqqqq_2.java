// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// mode 0: a DAO holding the Room database its count query runs on.
package androidx.work.impl.model;

import androidx.room.RoomDatabase;

public final class ccqweqqqqqqcqqweqqqqwwwqqqq_2 {
    public final RoomDatabase qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe;

    public ccqweqqqqqqcqqweqqqqwwwqqqq_2(RoomDatabase database) {
        qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe = database;
    }
}
