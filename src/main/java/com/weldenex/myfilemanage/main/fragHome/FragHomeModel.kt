/*
 * Builds the home screen's display state as LiveData fields that a screen can observe. getUsed
 * reads three saved task states from SPUtil and marks each one done only when its saved time is
 * recent. It also fills storage and RAM usage from the extension helpers. Finally it sums the
 * gallery and screenshot files left after taking away those queued for deletion in
 * CleanFileManger. The LiveData values are set directly, so getUsed must run on the main thread.
 */
package com.weldenex.myfilemanage.main.fragHome

import android.text.format.Formatter

import androidx.lifecycle.MutableLiveData

import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.base.TbKeyInfo
import com.weldenex.myfilemanage.extend.getCleanRam
import com.weldenex.myfilemanage.extend.getCleanStorage
import com.weldenex.myfilemanage.mediaFile.FileItemInfo
import com.weldenex.myfilemanage.model.BaseModel
import com.weldenex.myfilemanage.utils.CleanFileManger
import com.weldenex.myfilemanage.utils.SPUtil

import decrypt.StringDecryptor

class FragHomeModel : BaseModel() {
    var mStorageUsed = MutableLiveData(StringDecryptor.decrypt("", ""))
    var mRamUsed = MutableLiveData(StringDecryptor.decrypt("", ""))

    /**
     * getUsed rewrites all three flags on every call, so they reflect the stored state only as of
     * the last call.
     */
    var isClean = MutableLiveData(false)
    var isDevice = MutableLiveData(false)
    var isBattery = MutableLiveData(false)
    /**
     * Holds the bytes still to clean. The matching Str field holds the same size formatted, or the
     * decrypted placeholder when the size is zero.
     */
    var cleanGallerySize = MutableLiveData(0L)
    var cleanGallerySizeStr = MutableLiveData(StringDecryptor.decrypt("", ""))
    var cleanScreenShotsSize = MutableLiveData(0L)
    var cleanScreenShotsSizeStr = MutableLiveData(StringDecryptor.decrypt("", ""))


    fun getUsed() {
        // Each state is stored as "<timestamp>:<done>"; missing entries default to now and not done
        val cleanSpUtil = SPUtil.instance
        val cleanKey = TbKeyInfo.isCleanJunk
        // The default carries the current time, so a missing key passes the age check and ends
        // with its false flag.
        var cleanT = "${System.currentTimeMillis()}:false"
        if (cleanSpUtil.sp.contains(cleanKey)) {
            cleanT = cleanSpUtil.sp.getString(cleanKey, cleanT) as String
        }
        val deviceSpUtil = SPUtil.instance
        val deviceKey = TbKeyInfo.isCleanDevice
        var deviceT = "${System.currentTimeMillis()}:false"
        if (deviceSpUtil.sp.contains(deviceKey)) {
            deviceT = deviceSpUtil.sp.getString(deviceKey, deviceT) as String
        }
        val batterySpUtil = SPUtil.instance
        val batteryKey = TbKeyInfo.isCleanBattery
        var batteryT = "${System.currentTimeMillis()}:false"
        if (batterySpUtil.sp.contains(batteryKey)) {
            batteryT = batterySpUtil.sp.getString(batteryKey, batteryT) as String
        }

        // A state older than five minutes counts as not done
        val cleanTArr = cleanT.split(MyApplication.mApplicationContext.getString(R.string.state_separator))
        // Each stored value must split into a numeric time and a flag, or toLong or the read at
        // index 1 throws.
        val cleanTime = cleanTArr[0].toLong()
        // A state saved 200000 ms ago with flag true gives true. One saved 400000 ms ago gives
        // false whatever its flag says.
        if (System.currentTimeMillis() - cleanTime > 300000) isClean.value = false else isClean.value = cleanTArr[1].toBoolean()

        val deviceTArr = deviceT.split(MyApplication.mApplicationContext.getString(R.string.state_separator))
        val deviceTime = deviceTArr[0].toLong()
        if (System.currentTimeMillis() - deviceTime > 300000) isDevice.value = false else isDevice.value = deviceTArr[1].toBoolean()

        val batteryTArr = batteryT.split(MyApplication.mApplicationContext.getString(R.string.state_separator))
        val batteryTime = batteryTArr[0].toLong()
        if (System.currentTimeMillis() - batteryTime > 300000) isBattery.value = false else isBattery.value = batteryTArr[1].toBoolean()

        mStorageUsed.value = getCleanStorage()
        mRamUsed.value = getCleanRam()

        // Sums a copy of the shared gallery list rather than iterating CleanFileManger's list
        // itself.
        val galleryList = ArrayList<FileItemInfo>()
        galleryList.addAll(CleanFileManger.mGalleryList)

        var galleryTotalSize = 0L
        galleryList.forEach {
            galleryTotalSize += it.mFileSize
        }
        // Subtracting the queued images leaves what remains to clean. For example, 5 MB of gallery
        // files with 2 MB queued gives 3 MB.
        CleanFileManger.mDeleteImgList.forEach {
            galleryTotalSize -= it.mFileSize
        }
        cleanGallerySize.value = galleryTotalSize
        if (galleryTotalSize == 0L) {
            cleanGallerySizeStr.value = StringDecryptor.decrypt("", "")
        } else {
            cleanGallerySizeStr.value = Formatter.formatFileSize(MyApplication.mApplicationContext, galleryTotalSize)
        }


        // Screenshots follow the same copy, sum and subtract steps, using the screenshot and
        // screenshot-deletion lists.
        val screenShotsList = ArrayList<FileItemInfo>()
        screenShotsList.addAll(CleanFileManger.mScreenShotsList)

        var totalSize = 0L
        screenShotsList.forEach {
            totalSize += it.mFileSize
        }
        CleanFileManger.mDeleteScreenShotsList.forEach {
            totalSize -= it.mFileSize
        }
        cleanScreenShotsSize.value = totalSize
        if (totalSize == 0L) {
            cleanScreenShotsSizeStr.value = StringDecryptor.decrypt("", "")
        } else {
            cleanScreenShotsSizeStr.value = Formatter.formatFileSize(MyApplication.mApplicationContext, totalSize)
        }
    }

}
