/*
 * Room deletion adapter for ad_cache rows. Room runs the DELETE from createQuery once per entity,
 * after bind fills its single placeholder.
 */
package androidx.work.impl.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldenex.myfilemanage.entity.AdCacheDao_Impl;
import com.weldenex.myfilemanage.entity.AdCacheEntity;

/** Deletion adapter of the ad cache: deletes a row by its id. */
public final class AdCacheDeletionAdapter extends EntityDeletionOrUpdateAdapter<AdCacheEntity> {
    public AdCacheDeletionAdapter(AdCacheDao_Impl dao, RoomDatabase database, int mode) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ad_cache` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AdCacheEntity entity) {
        // Only the id is bound, so rows match on id alone and the entity's other fields play no
        // part in which row is removed.
        statement.bindLong(1, entity.getId());
    }
}
