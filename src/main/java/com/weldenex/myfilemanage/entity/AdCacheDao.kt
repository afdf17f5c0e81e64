/*
 * Room data access for the ad_cache table, covering saving, deleting and time-filtered reading of
 * AdCacheEntity rows.
 */
package com.weldenex.myfilemanage.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AdCacheDao {
    @Insert
    suspend fun save(vararg adCache: AdCacheEntity): List<Long>

    @Delete
    suspend fun delete(vararg adCache: AdCacheEntity)

    /**
     * endTime acts as a lower bound, so rows whose time equals or exceeds it are returned.
     */
    @Query("select * from ad_cache where time>=:endTime")
    suspend fun getAll(endTime: Long): List<AdCacheEntity>
}
