/*
 * Room data-access implementation for AdCacheEntity rows. save and delete pass the entity array to
 * a write task, and getAll runs a one-parameter read query; all three finish through the
 * Continuation rather than by a direct return. The insertion and deletion adapters are built once
 * in the constructor and are bound to the same database as the queries.
 */
package com.weldenex.myfilemanage.entity;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.model.AdCacheDeletionAdapter;

import kotlin.coroutines.Continuation;

import ObfuscatedSupportPackage.StringLookup;
import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.base.MyApplication;

public final class AdCacheDao_Impl implements AdCacheDao {
    public final androidx.work.impl.model.AdCacheInsertionAdapter __insertionAdapterOfAdCacheEntity;
    public final AdCacheDeletionAdapter __deletionAdapterOfAdCacheEntity;
    public final RoomDatabase __db;

    /**
     * Both adapters must share this database, so their writes join the transactions that
     * CoroutinesRoom opens here.
     */
    public AdCacheDao_Impl(RoomDatabase roomDatabase) {
        __db = roomDatabase;
        __insertionAdapterOfAdCacheEntity = new androidx.work.impl.model.AdCacheInsertionAdapter(this, roomDatabase, 7);
        __deletionAdapterOfAdCacheEntity = new AdCacheDeletionAdapter(this, roomDatabase, 1);
    }

    @Override
    public Object delete(final AdCacheEntity[] entities, final Continuation continuation) {
        // The true flag runs the task inside a transaction. The last task argument is 1 here and 0
        // in save, so one task class serves both writes.
        return CoroutinesRoom.execute(__db, true, new AdCacheTransactionTask(this, entities, 1), continuation);
    }

    @Override
    public Object getAll(long queryArg, Continuation continuation) {
        StringLookup.of("", "");
        // The query text comes from string resources. The declared argument count of 1 must match
        // the single bind on the next line, whose index is 1-based.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(MyApplication.mApplicationContext.getString(R.string.ad_cache_sql_select), 1);
        query.bindLong(1, queryArg);
        // A false flag means a read outside a transaction, and the cancellation signal lets a
        // cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new androidx.work.impl.model.ModeCallable(5, this, query), continuation);
    }

    @Override
    public Object save(final AdCacheEntity[] entities, Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new AdCacheTransactionTask(this, entities, 0), continuation);
    }
}
