/*
 * Holds the Room database for the offline event cache, opened once.
 */
package com.weldenex.myfilemanage.utils

import androidx.room.Room
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.entity.AdCacheDatabase

/**
 * 本地缓存未上传事件的数据库
 */
object RoomUtil {
    val db: AdCacheDatabase by lazy {
        // No allowMainThreadQueries is set, so blocking DAO calls on db must run off the main
        // thread.
        Room.databaseBuilder(MyApplication.mApplicationContext, AdCacheDatabase::class.java, "ad_cache.db").build()
    }
}
