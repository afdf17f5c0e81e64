/*
 * Room database holding only the AdCacheEntity table at schema version 1, and it hands out that
 * table's DAO.
 */
package com.weldenex.myfilemanage.entity

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [AdCacheEntity::class], version = 1, exportSchema = false)
abstract class AdCacheDatabase : RoomDatabase() {
    abstract fun createAdCacheDao(): AdCacheDao

    /**
     * Builds the DAO on first access and then reuses that one instance.
     */
    val adCacheDao: AdCacheDao by lazy {
        createAdCacheDao()
    }
}
