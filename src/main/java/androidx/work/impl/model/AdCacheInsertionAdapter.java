/*
 * Room insertion adapter for ad_cache. bind fills the three placeholders of the INSERT from
 * createQuery with an entity's id, time and msg, in that order.
 */
package androidx.work.impl.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldenex.myfilemanage.entity.AdCacheDao_Impl;
import com.weldenex.myfilemanage.entity.AdCacheEntity;

/** Insertion adapter of the ad cache: one row per AdCacheEntity, id generated when 0. */
public final class AdCacheInsertionAdapter extends EntityInsertionAdapter<AdCacheEntity> {
    public AdCacheInsertionAdapter(AdCacheDao_Impl dao, RoomDatabase database, int mode) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. A nonzero id is
        // stored as given, and OR ABORT fails the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `ad_cache` (`id`,`time`,`msg`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AdCacheEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTime());
        statement.bindString(3, entity.getMsg());
    }
}
