/*
 * Holds one media-store file's path, name, extension, added date, size and duration, plus a
 * selection flag, and formats the size through the application context.
 */
package com.weldenex.myfilemanage.mediaFile

import android.text.format.Formatter

import com.weldenex.myfilemanage.base.MyApplication

import java.io.Serializable

class FileItemInfo : Serializable {


    var mFilePath: String = ""                       //文件路径
    var mFileName: String = ""                       //文件名
    var mType: String = ""                           //类型
    var mDate = 0L
    var mFileSize = 0L
    var mDuration = 0L
    var isCheck: Boolean = false
    /**
     * Recomputed on each read, so it follows later changes to mFileSize.
     */
    val mFileSizeStr: String
        get() = Formatter.formatFileSize(MyApplication.mApplicationContext, mFileSize)
}
