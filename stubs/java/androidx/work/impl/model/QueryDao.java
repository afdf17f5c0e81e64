// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// mode 0: a DAO holding the Room database its count query runs on.
package androidx.work.impl.model;

import androidx.room.RoomDatabase;

public final class QueryDao {
    public final RoomDatabase database;

    public QueryDao(RoomDatabase database) {
        this.database = database;
    }
}
