/*
 * Room row in ad_cache that stores a message string with a long timestamp, and it is also
 * Serializable.
 */
package com.weldenex.myfilemanage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "ad_cache")
class AdCacheEntity : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @ColumnInfo(name = "time")
    var time: Long = 0L

    @ColumnInfo(name = "msg")
    var msg: String = ""
}
