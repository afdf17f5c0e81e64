/*
 * Fills a notification's remote views with the reclaimable gallery size and four button actions.
 * The size is the gallery total minus images already marked for deletion, formatted, or a separate
 * text when it is zero. The buttons take pendIntent entries 0 to 3 in order, so the list needs at
 * least four.
 */
package com.weldenex.myfilemanage.extend

import android.app.PendingIntent
import android.text.format.Formatter
import android.widget.RemoteViews

import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.utils.CleanFileManger

import ObfuscatedSupportPackage.StringDecoder

internal object PermanentBigRemoteView : (RemoteViews, ArrayList<PendingIntent>) -> Unit {
    override fun invoke(remoteViews: RemoteViews, pendIntent: ArrayList<PendingIntent>) {

        // 设置相册清理大小
        var size = 0L
        // Example: a 3 MB gallery with 1 MB marked shows 2 MB.
        CleanFileManger.mGalleryList.forEach { item ->
            size += item.mFileSize
        }
        CleanFileManger.mDeleteImgList.forEach { item ->
            size -= item.mFileSize
        }
        // Only exactly zero takes the separate text; any other total goes to formatFileSize.
        if (size == 0L) {
            remoteViews.setTextViewText(
                R.id.mNotifyCleanSize,
                StringDecoder.of("", "")
            )
        } else {
            remoteViews.setTextViewText(
                R.id.mNotifyCleanSize,
                Formatter.formatFileSize(MyApplication.mApplicationContext, size)
            )
        }

        // Index order is junk, images, device, battery.
        remoteViews.setOnClickPendingIntent(R.id.mJunkClean, pendIntent[0])
        remoteViews.setOnClickPendingIntent(R.id.mImagesClean, pendIntent[1])
        remoteViews.setOnClickPendingIntent(R.id.mDeviceClean, pendIntent[2])
        remoteViews.setOnClickPendingIntent(R.id.mBatteryClean, pendIntent[3])
    }
}
