/*
 * Wraps an insert or delete of an entity array on the DAO's database as a Callable, each run
 * inside its own transaction. An opType of 0 inserts and returns the list of new row ids. Any
 * other value deletes and returns Unit.INSTANCE.
 */
package com.weldenex.myfilemanage.entity;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AdCacheTransactionTask implements Callable {
    /**
     * Selects the operation: 0 inserts, and every other value (for example 1 or -3) deletes.
     */
    public final int opType;
    public final AdCacheDao_Impl dao;
    public final AdCacheEntity[] entities;

    public AdCacheTransactionTask(AdCacheDao_Impl adCacheDao_Impl, AdCacheEntity[] adCacheEntityArr, int opType) {
        this.opType = opType;
        this.dao = adCacheDao_Impl;
        this.entities = adCacheEntityArr;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object obj;
        Object objHandleMultiple;
        AdCacheEntity[] adCacheEntityArr = this.entities;
        AdCacheDao_Impl adCacheDao_Impl = this.dao;
        switch (this.opType) {
            case 0:
                RoomDatabase db2 = adCacheDao_Impl.__db;
                db2.beginTransaction();
                try {
                    obj = adCacheDao_Impl.__insertionAdapterOfAdCacheEntity.insertAndReturnIdsList(adCacheEntityArr);
                    // Reached only when the insert returns without throwing; otherwise
                    // endTransaction rolls back and the exception propagates to the caller.
                    db2.setTransactionSuccessful();
                } finally {
                    db2.endTransaction();
                }
                return obj;
            // Deletes all the given entities in one transaction; a failure partway rolls back
            // every deletion.
            default:
                RoomDatabase db3 = adCacheDao_Impl.__db;
                db3.beginTransaction();
                try {
                    adCacheDao_Impl.__deletionAdapterOfAdCacheEntity.handleMultiple(adCacheEntityArr);
                    db3.setTransactionSuccessful();
                    objHandleMultiple = Unit.INSTANCE;
                } finally {
                    db3.endTransaction();
                }
                return objHandleMultiple;
        }
    }
}
