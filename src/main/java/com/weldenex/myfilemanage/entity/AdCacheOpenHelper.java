/*
 * Supplies Room's table lifecycle hooks for a single-table cache database at schema version 1.
 * createAllTables builds the schema from three SQL statements kept in string resources, while
 * dropAllTables runs one statement and then tells registered callbacks about the destructive
 * migration. onCreate and onOpen forward to the callbacks held by the AdCacheDatabase_Impl passed
 * in, which this delegate shares with that database object. onValidateSchema compares a hand-built
 * three-column table description with the table actually on disk.
 */
package com.weldenex.myfilemanage.entity;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

import ObfuscatedSupportPackage.StringLookup;
import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.base.MyApplication;

public final class AdCacheOpenHelper extends RoomOpenHelper.Delegate {
    public final AdCacheDatabase_Impl cacheDatabase;

    public AdCacheOpenHelper(AdCacheDatabase_Impl adCacheDatabase_Impl) {
        // The version handed to Room; a stored database with a different version goes through
        // migration instead of plain open.
        super(1);
        this.cacheDatabase = adCacheDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Statements run in this fixed order and come from string resources, so
        // MyApplication.mApplicationContext must already be set when the database is first
        // created.
        supportSQLiteDatabase.execSQL(MyApplication.mApplicationContext.getString(R.string.ad_cache_sql_create));
        supportSQLiteDatabase.execSQL(MyApplication.mApplicationContext.getString(R.string.ad_cache_sql_master));
        supportSQLiteDatabase.execSQL(MyApplication.mApplicationContext.getString(R.string.ad_cache_sql_identity));
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL(StringLookup.of("", ""));
        // With no callback list registered nothing is dispatched; the size is read once before the
        // loop, so the list must not change during dispatch.
        if (AdCacheDatabase_Impl.dropCallbacksForCheck(this.cacheDatabase) != null) {
            int size = AdCacheDatabase_Impl.dropCallbacksForSize(this.cacheDatabase).size();
            for (int i10 = 0; i10 < size; i10++) {
                ((RoomDatabase.Callback) AdCacheDatabase_Impl.dropCallbacksForDispatch(this.cacheDatabase).get(i10)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        if (AdCacheDatabase_Impl.createCallbacksForCheck(this.cacheDatabase) != null) {
            int size = AdCacheDatabase_Impl.createCallbacksForSize(this.cacheDatabase).size();
            for (int i10 = 0; i10 < size; i10++) {
                ((RoomDatabase.Callback) AdCacheDatabase_Impl.createCallbacksForDispatch(this.cacheDatabase).get(i10)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase db2) {
        // The handle is stored and invalidation tracking initialised before any open callback
        // runs, so callbacks see a fully attached database.
        AdCacheDatabase_Impl.setDatabase(this.cacheDatabase, db2);
        this.cacheDatabase.internalInitInvalidationTracker(db2);
        if (AdCacheDatabase_Impl.openCallbacksForCheck(this.cacheDatabase) != null) {
            int size = AdCacheDatabase_Impl.openCallbacksForSize(this.cacheDatabase).size();
            for (int i10 = 0; i10 < size; i10++) {
                ((RoomDatabase.Callback) AdCacheDatabase_Impl.openCallbacksForDispatch(this.cacheDatabase).get(i10)).onOpen(db2);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase db2) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase db2) {
        // Room's helper removes full-text-search sync triggers before migration steps alter
        // tables.
        DBUtil.dropFtsSyncTriggers(db2);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db2) {
        // Expected columns, all NOT NULL; the first has primary-key position 1 and the others 0,
        // giving a single-column primary key.
        HashMap hashMap = new HashMap(3);
        hashMap.put(StringLookup.of("", ""), new TableInfo.Column(StringLookup.of("", ""), StringLookup.of("", ""), true, 1, null, 1));
        hashMap.put(StringLookup.of("", ""), new TableInfo.Column(StringLookup.of("", ""), StringLookup.of("", ""), true, 0, null, 1));
        hashMap.put(StringLookup.of("", ""), new TableInfo.Column(StringLookup.of("", ""), StringLookup.of("", ""), true, 0, null, 1));
        // No foreign keys and no indices are expected, so any present on disk fail the comparison.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo(StringLookup.of("", ""), hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(db2, StringLookup.of("", ""));
        // A match lets the open proceed; otherwise the message joins the expected and found
        // descriptions so the mismatch can be diagnosed.
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, StringLookup.of("",
                "") + tableInfo + StringLookup.of("", "") + read);
    }
}
