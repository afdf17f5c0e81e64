/*
 * Sorts the scanned files in CleanFileManger.mJunkList into three groups (other, ad and residual)
 * and publishes them with formatted sizes through LiveData. setData is the entry point. It builds
 * the other group first, because the ad group skips files already in it and the residual group
 * skips files in both. It then appends the groups to mDataList and fills the total size fields.
 * Each group is a CleanScanResultInfo whose child list holds the matched files and whose
 * groupFileSize is the formatted sum of their sizes. getSelectSize is called on its own and reads
 * CleanFileManger.mDeleteList to refresh the selected size and the delete flag.
 */
package com.weldenex.myfilemanage.cleanScanResult

import android.text.format.Formatter

import androidx.lifecycle.MutableLiveData

import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.mediaFile.FileItemInfo
import com.weldenex.myfilemanage.model.BaseModel
import com.weldenex.myfilemanage.utils.CleanFileManger

import java.util.Locale

import stringdecoder.StringDecoder

/**
 * The three group fields are lateinit, so reading any of them before setData has assigned it
 * throws UninitializedPropertyAccessException.
 */
class CleanScanResultModel : BaseModel() {


    // 缓存垃圾
    lateinit var mTempOther: CleanScanResultInfo

    //广告垃圾
    lateinit var mTempAd: CleanScanResultInfo

    //残余垃圾
    lateinit var mTempResidual: CleanScanResultInfo

    /**
     * Holds only the number part of the formatted total, and mTotalSizeUnit holds the unit part;
     * getTotalSize sets both.
     */
    var mTotalSize = MutableLiveData(StringDecoder.decode("", ""))

    var mTotalSizeUnit = MutableLiveData(StringDecoder.decode("", ""))


    /**
     * Formatted sum of every file in CleanFileManger.mDeleteList, set by getSelectSize.
     */
    var mSelectTotalSize = MutableLiveData(StringDecoder.decode("", ""))


    /**
     * Groups in the order ad, residual, other. setData appends to the list already held instead of
     * replacing it, so each call adds three more entries.
     */
    var mDataList = MutableLiveData(arrayListOf<CleanScanResultInfo>())

    /**
     * True only when at least one entry in mDeleteList has isCheck set.
     */
    var mCanDelete = MutableLiveData(false)

    // 获取广告垃圾数据列表
    private fun getAdJunk(): CleanScanResultInfo {
        val list = arrayListOf<FileItemInfo>()
        var size = 0L
        // A file is ad junk when its lower-cased name contains any of the eight decoded patterns.
        // Every check still runs after one has matched. Locale.ROOT keeps the lower-casing the
        // same whatever the device language is.
        for (file in CleanFileManger.mJunkList) {
            var isJunk = false
            if (file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
            ) {
                isJunk = true

            }
            if (file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
            ) {
                isJunk = true
            }
            if (file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
            ) {
                isJunk = true
            }
            if (file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
            ) {
                isJunk = true
            }
            if (file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
            ) {
                isJunk = true
            }
            if (file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
            ) {
                isJunk = true
            }
            if (file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
            ) {
                isJunk = true
            }
            if (file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
            ) {
                isJunk = true
            }

            // 已在缓存垃圾里的文件不再算作广告垃圾，免得重复列出、重复计入总大小
            if (isJunk && !mTempOther.child.contains(file)) {
                size += file.mFileSize
                list.add(file)
            }
        }

        // All three getters build their group the same way: a decoded name, the byte sum formatted
        // for display, an icon, then the matched files. An empty group still gets a formatted size
        // of zero bytes.
        val info = CleanScanResultInfo()
        info.groupName = StringDecoder.decode("", "")
        info.groupFileSize = Formatter.formatFileSize(MyApplication.mApplicationContext, size)
        info.groupIcon = R.drawable.icon_clean_result_ad
        info.child.addAll(list)
        return info
    }

    //获取其他垃圾列表
    private fun getOtherJunk(): CleanScanResultInfo {
        val list = arrayListOf<FileItemInfo>()
        // The time is read once, so every file in the loop is compared against the same instant.
        val currentTimeMillis = System.currentTimeMillis()
        var size = 0L

        for (file in CleanFileManger.mJunkList) {
            //超过7天的缓存文件
            var cacheFile = false
            // mDate is multiplied by 1000, so it is taken as seconds, while the current time is in
            // milliseconds. 604800000 ms is 7 × 24 × 3600 × 1000, or seven days. For example, a
            // 10-day-old file of 500 bytes becomes a cache file, but a 2000-byte file of the same
            // age does not.
            if (currentTimeMillis - file.mDate * 1000 > 604800000L) {
                if (file.mFileSize < 1024L) {
                    cacheFile = true
                }
            }

            // A file joins this group if its path or name matches a decoded pattern, or if it is
            // old and tiny. Nothing is excluded here, because this group is built before the other
            // two exist.
            if (file.mFilePath.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                ) || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || cacheFile
            ) {
                size += file.mFileSize
                list.add(file)
            }
        }

        val info = CleanScanResultInfo()
        info.groupName = StringDecoder.decode("", "")
        info.groupFileSize = Formatter.formatFileSize(MyApplication.mApplicationContext, size)
        info.groupIcon = R.drawable.icon_clean_result_other
        info.child.addAll(list)
        return info
    }

    // 获取残余垃圾数据列表
    private fun getResidualJunk(): CleanScanResultInfo {
        val list = arrayListOf<FileItemInfo>()
        val currentTimeMillis = System.currentTimeMillis()
        var size = 0L

        for (file in CleanFileManger.mJunkList) {
            //超过60天的残留文件
            var junkFile = false
            // 5184000000 ms is 60 × 86400 × 1000, or sixty days. Here age alone marks a file as
            // residual, whatever its size.
            if (currentTimeMillis - file.mDate * 1000 > 5184000000L) {
                junkFile = true
            }

            // 文件名匹配以下任一规则时不算残留
            if (file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                ) || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
                        || file.mFileName.lowercase(Locale.ROOT).contains(
                    StringDecoder.decode("", "")
                )
            ) {
                // A name match overrides the age test, so an old file with a matching name is
                // still dropped.
                junkFile = false
            }


            if (!junkFile) {
                continue
            }

            // This reads both mTempOther and mTempAd, so it must run after they are assigned.
            // Together with the check in getAdJunk, it keeps each file in at most one group.
            if (!mTempOther.child.contains(file) && !mTempAd.child.contains(file)) {
                size += file.mFileSize
                list.add(file)
            }

        }

        val info = CleanScanResultInfo()
        info.groupName = StringDecoder.decode("", "")
        info.groupFileSize = Formatter.formatFileSize(MyApplication.mApplicationContext, size)
        info.groupIcon = R.drawable.icon_clean_result_residual
        info.child.addAll(list)
        return info
    }

    //获取垃圾总大小
    private fun getTotalSize() {
        // The groups do not share files, so summing all three children counts each file once.
        var total = 0L

        for (file in mTempOther.child) {
            total += file.mFileSize
        }
        for (file in mTempAd.child) {
            total += file.mFileSize
        }
        for (file in mTempResidual.child) {
            total += file.mFileSize
        }


        val size = Formatter.formatFileSize(MyApplication.mApplicationContext, total)
        // 数字与单位之间可能是普通空格、窄不换行空格或没有空格（随语言而定），按最后一位数字分开
        val unitAt = size.indexOfLast { it.isDigit() } + 1
        // For example, "12.34 MB" has its last digit at index 4, so unitAt is 5, which gives
        // "12.34" and "MB". A string with no digit gives unitAt 0, and the whole string goes to
        // the unit.
        mTotalSize.value = size.substring(0, unitAt).trim()
        mTotalSizeUnit.value = size.substring(unitAt).trim()
    }

    //获取已选择垃圾 大小
    fun getSelectSize() {
        // Sums every entry in mDeleteList, whether or not its isCheck is set.
        var size = 0L
        for (file in CleanFileManger.mDeleteList) {
            size += file.mFileSize
        }

        mSelectTotalSize.value =
            Formatter.formatFileSize(MyApplication.mApplicationContext, size)

        // Same as any { it.isCheck }. An empty list gives false.
        mCanDelete.value = CleanFileManger.mDeleteList.firstOrNull { it.isCheck } != null

    }


    fun setData() {
        // The order is required: getAdJunk reads mTempOther, and getResidualJunk reads both
        // mTempOther and mTempAd.
        mTempOther = getOtherJunk()
        mTempAd = getAdJunk()
        mTempResidual = getResidualJunk()

        mDataList.value!!.add(mTempAd)
        mDataList.value!!.add(mTempResidual)
        mDataList.value!!.add(mTempOther)

        // Runs last, because it sums the children of all three groups.
        getTotalSize()
    }


}
