/*
 * Holds shared, mutable lists of file items in one object, so any caller reads and fills the same
 * lists.
 */
package com.weldenex.myfilemanage.utils

import com.weldenex.myfilemanage.mediaFile.FileItemInfo

object CleanFileManger {
    var mJunkList = ArrayList<FileItemInfo>()
    var mScreenShotsList = ArrayList<FileItemInfo>()
    var mGalleryList = ArrayList<FileItemInfo>()
    var mDeleteList = ArrayList<FileItemInfo>()
    var mDeleteImgList = ArrayList<FileItemInfo>()
    var mDeleteScreenShotsList = ArrayList<FileItemInfo>()
}
