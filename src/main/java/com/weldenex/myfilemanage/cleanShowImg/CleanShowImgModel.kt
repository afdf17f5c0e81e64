/*
 * Builds the date-grouped list for the gallery or screenshot cleaning screen and tracks which
 * files are selected. setData groups the shared CleanFileManger list that mTitle selects, and it
 * must run after mTitle is set. canDelete recomputes the selection flags from each file's isCheck.
 * addDeleteFile hands the checked files to CleanFileManger's delete lists. Every method
 * dereferences dataList.value with !!, so it must not be null.
 */
package com.weldenex.myfilemanage.cleanShowImg

import androidx.lifecycle.MutableLiveData
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.extend.millsToStr
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.mediaFile.FileItemInfo
import com.weldenex.myfilemanage.model.BaseModel
import com.weldenex.myfilemanage.utils.CleanFileManger
import com.weldenex.myfilemanage.cleanScan.mGalleryTitle
import com.weldenex.myfilemanage.cleanScan.mScreenShotsTitle

class CleanShowImgModel : BaseModel() {
    var mTitle = ""
    var mIsSelectAll = MutableLiveData(false)
    var mCanDelete = MutableLiveData(false)
    var mShowEmpty = MutableLiveData(false)
    var dataList = MutableLiveData<ArrayList<CleanShowImgInfo>>(ArrayList())

    /**
     * Gathers every checked file across all groups and inner lists. These always go into
     * mDeleteList, and also into the image or screenshot list chosen by CleanerMainAct.cleanType.
     * Other types add to mDeleteList only.
     */
    fun addDeleteFile() {
        val needDelete = ArrayList<FileItemInfo>()
        dataList.value!!.forEach { info ->
            info.child.forEach { innerInfo ->
                innerInfo.files.forEach {
                    if (it.isCheck) {
                        needDelete.add(it)
                    }
                }
            }
        }
        CleanFileManger.mDeleteList.addAll(needDelete)
        when (CleanerMainAct.cleanType) {
            CleanType.CLEANIMG -> CleanFileManger.mDeleteImgList.addAll(needDelete)
            CleanType.SCREENSHOTSCLEAN -> CleanFileManger.mDeleteScreenShotsList.addAll(needDelete)
            else -> {}
        }
    }

    /**
     * Flattens all files into one list. Select-all is true when no file is unchecked, which also
     * holds when there are no files. Deleting is allowed when at least one file is checked. For
     * example, 3 files with 1 checked give false and true.
     */
    fun canDelete() {
        val files = ArrayList<FileItemInfo>()
        dataList.value!!.forEach { info ->
            info.child.forEach { innerInfo ->
                innerInfo.files.forEach {
                    files.add(it)
                }
            }
        }
        mIsSelectAll.value = files.find { !it.isCheck } == null
        mCanDelete.value = files.find { it.isCheck } != null
    }

    fun setData() {
        if (mTitle == mGalleryTitle) {
            // group files by their date string, keeping insertion order
            val map = LinkedHashMap<String, ArrayList<FileItemInfo>>()
            // Each image's mDate times 1000 is formatted with millsToStr to form its key. Images
            // with equal keys share one list, which is created the first time the key appears. The
            // LinkedHashMap keeps the groups in source order.
            CleanFileManger.mGalleryList.forEach { img ->
                val key = (img.mDate * 1000).millsToStr()
                val list: ArrayList<FileItemInfo> = map.get(key) ?: kotlin.run {
                    val l = ArrayList<FileItemInfo>()
                    map.put(key, l)
                    l
                }
                list.add(img)
            }
            // Each key becomes one group holding a single inner list of all its files. Groups are
            // appended in place to whatever dataList already holds, without assigning
            // dataList.value.
            map.forEach { (time, files) ->
                val info = CleanShowImgInfo()
                val innerInfo = CleanShowImgInnerInfo()
                info.time = time
                innerInfo.files.addAll(files)
                info.child.add(innerInfo)
                dataList.value!!.add(info)
            }
        } else if (mTitle == mScreenShotsTitle) {
            // Uses the same grouping as the gallery branch, applied to the screenshot list. Any
            // other title adds nothing.
            val map = LinkedHashMap<String, java.util.ArrayList<FileItemInfo>>()
            CleanFileManger.mScreenShotsList.forEach { img ->
                val key = (img.mDate * 1000).millsToStr()
                val list: java.util.ArrayList<FileItemInfo> = map.get(key) ?: kotlin.run {
                    val l = java.util.ArrayList<FileItemInfo>()
                    map.put(key, l)
                    l
                }
                list.add(img)
            }
            map.forEach { (time, files) ->
                val info = CleanShowImgInfo()
                val innerInfo = CleanShowImgInnerInfo()
                info.time = time
                innerInfo.files.addAll(files)
                info.child.add(innerInfo)
                dataList.value!!.add(info)
            }
        }
        // Shows the empty state when no groups exist. This happens with an empty source list, or
        // with an unmatched title when nothing was added before.
        mShowEmpty.value = dataList.value!!.isEmpty()
    }
}
