/*
 * Room database subclass that owns a single lazily built DAO and the SQLite open helper.
 * createOpenHelper wraps an AdCacheOpenHelper callback in a RoomOpenHelper and hands it to the
 * configured factory. The static accessors expose the protected callback list and database field
 * to that helper. clearAllTables runs its statement in a transaction and does its follow-up work
 * in a finally block, so that work happens even if the statement fails.
 */
package com.weldenex.myfilemanage.entity;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ObfuscatedSupportPackage.StringLookup;
import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.base.MyApplication;

public final class AdCacheDatabase_Impl extends AdCacheDatabase {
    public volatile AdCacheDao_Impl adCacheDao;

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread here, before any database work begins.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL(StringLookup.of("", ""));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            writableDatabase.query(StringLookup.of("", "")).close();
            // The last statement is skipped while an outer transaction is still open on this
            // connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(StringLookup.of("", ""));
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because this tracker has no shadow tables and no views to map.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, StringLookup.of("", ""));
    }

    @Override
    public final AdCacheDao createAdCacheDao() {
        AdCacheDao_Impl adCacheDao_Impl;
        // This is double-checked locking. The volatile field makes the unlocked fast path see a
        // fully built DAO, and the lock stops two threads from each creating one on the first
        // call.
        if (this.adCacheDao != null) {
            return this.adCacheDao;
        }
        synchronized (this) {
            if (this.adCacheDao == null) {
                this.adCacheDao = new AdCacheDao_Impl(this);
            }
            adCacheDao_Impl = this.adCacheDao;
        }
        return adCacheDao_Impl;
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The same resource string is passed as both the identity hash and the legacy hash, and
        // RoomOpenHelper compares them with the hash stored in the database when it opens.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AdCacheOpenHelper(this), MyApplication.mApplicationContext.getString(R.string.ad_cache_identity), MyApplication.mApplicationContext.getString(R.string.ad_cache_identity));
        Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The factory from the configuration chooses the concrete helper. This class only supplies
        // the name and the callback.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        // There are no auto-migrations, so the list is empty whatever the map holds.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO is registered with an empty list because it needs no type converters.
        hashMap.put(AdCacheDao.class, Collections.emptyList());
        return hashMap;
    }

    // Accessors to the protected callback list and database, used by the open helper.
    public static List createCallbacksForCheck(AdCacheDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List createCallbacksForSize(AdCacheDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List createCallbacksForDispatch(AdCacheDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List openCallbacksForCheck(AdCacheDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * The open helper calls this to store the opened database in the protected field.
     */
    public static void setDatabase(AdCacheDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List openCallbacksForSize(AdCacheDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List openCallbacksForDispatch(AdCacheDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List dropCallbacksForCheck(AdCacheDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List dropCallbacksForSize(AdCacheDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List dropCallbacksForDispatch(AdCacheDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // Opened to the open helper, which lives outside this class.
    @Override // androidx.room.RoomDatabase
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        // The set is empty, which matches the empty auto-migration list above.
        return new HashSet();
    }
}
