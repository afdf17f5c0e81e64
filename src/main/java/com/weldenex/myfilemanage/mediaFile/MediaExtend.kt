/*
 * Queries the external media store for every file row and sorts the results into the shared
 * CleanFileManger lists according to CleanerMainAct.cleanType. The query runs on the caller's
 * thread, but reading rows and filling the lists happen in an IO coroutine, so the lists fill
 * after this function returns. Device-info and battery-info modes skip the scan. The callback
 * receives every existing non-directory file only after the cursor is used up and closed.
 */
package com.weldenex.myfilemanage.mediaFile

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log

import com.applovin.exoplayer2.e.PageLauncher
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.utils.CleanFileManger

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import stringlookup.StringLookup

@SuppressLint("Range")
fun Context.getAllFile(files: (ArrayList<FileItemInfo>) -> Unit = {}) {
    Log.e(StringLookup.lookup("", ""), "getAllFile: =======" + Thread.currentThread().name)
    // These modes need no file data, so they return before any list is cleared.
    if (CleanerMainAct.cleanType == CleanType.DEVICEINFO || CleanerMainAct.cleanType == CleanType.BATTERYINFO) {
        return
    } else {
        // Only the bucket for the current mode is reset, while the three delete lists are reset in
        // every scanning mode, so earlier selections are dropped.
        if (CleanerMainAct.cleanType == CleanType.CLEANIMG) {
            CleanFileManger.mGalleryList.clear()
        }
        if (CleanerMainAct.cleanType == CleanType.SCREENSHOTSCLEAN) {
            CleanFileManger.mScreenShotsList.clear()
        }
        if (CleanerMainAct.cleanType == CleanType.CLEANPONE) {
            CleanFileManger.mJunkList.clear()
        }
        CleanFileManger.mDeleteList.clear()
        CleanFileManger.mDeleteScreenShotsList.clear()
        CleanFileManger.mDeleteImgList.clear()
    }
    val fileItemInfoList = ArrayList<FileItemInfo>()
    val tableUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
    val projections = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED)
    val selection: String? = null
    val selectionArgs: Array<String>? = null
    // Ascending by DATE_ADDED, so older files enter the lists first.
    val sortOrder = MediaStore.MediaColumns.DATE_ADDED
    val cursor: Cursor? = contentResolver.query(tableUri, projections, selection, selectionArgs, sortOrder)
    // With no cursor, nothing is collected and the callback is never invoked.
    if (cursor == null) return
    // A new scope tied to no lifecycle; the cursor is captured here and closed at the end of the
    // loop.
    CoroutineScope(Dispatchers.IO).launch {
        Log.e(StringLookup.lookup("", ""), "getAllFile: ====1111===" + Thread.currentThread().name)
        while (cursor.moveToNext()) {
            // Null columns become empty strings; an empty path gives a File that does not exist,
            // so the row is skipped below.
            var path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)) ?: ""
            var name = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)) ?: ""
            val size: Long = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
            val date: Long = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED))
            val file = File(path)
            // Drops directories and rows the store still lists but whose file is gone from disk.
            if (file.isDirectory || !file.exists()) {
                continue
            }
            val fileItem = FileItemInfo().apply {
                mFilePath = path
                mDate = date
                mFileSize = size
                mFileName = name
                // The text after the last separator match becomes the extension; names without a
                // match get an empty type.
                mType = if (name.contains(StringLookup.lookup("", ""))) {
                    name.split(StringLookup.lookup("", "")).toTypedArray().last()
                } else ""
                // All checks use the lowercased path, and each file enters at most one bucket;
                // anything not matched goes to mJunkList.
                if (mFilePath.lowercase().contains(StringLookup.lookup("", "")) && CleanerMainAct.cleanType == CleanType.SCREENSHOTSCLEAN) {
                    CleanFileManger.mScreenShotsList.add(this)
                } else if (PageLauncher.endsWithEither("", "", mFilePath.lowercase(), "", "", mFilePath.lowercase())
                    || PageLauncher.endsWithEither("", "",
                        mFilePath.lowercase(), "", "", mFilePath.lowercase())
                    || PageLauncher.endsWithEither("", "", mFilePath.lowercase(), "", "", mFilePath.lowercase())
                    || PageLauncher.endsWithEither("", "", mFilePath.lowercase(), "", "", mFilePath.lowercase())
                    || PageLauncher.endsWithEither("", "", mFilePath.lowercase(), "", "", mFilePath.lowercase())
                    || PageLauncher.endsWithEither("", "", mFilePath.lowercase(), "", "", mFilePath.lowercase())
                ) {
                    if (CleanerMainAct.cleanType == CleanType.CLEANIMG) {
                        if (!mFilePath.lowercase().contains(
                                StringLookup.lookup("", ""))
                        ) {
                            CleanFileManger.mGalleryList.add(this)
                        } else {
                            CleanFileManger.mJunkList.add(this)
                        }
                    } else {
                        CleanFileManger.mJunkList.add(this)
                    }
                } else {
                    CleanFileManger.mJunkList.add(this)
                }
            }
            // Every remaining row is added here, whichever bucket it entered.
            fileItemInfoList.add(fileItem)
        }
        cursor.close()
        // Called on the IO thread, so callers that touch views must switch threads.
        files(fileItemInfoList)
    }
}
