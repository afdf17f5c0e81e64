/*
 * Groups file items under an icon resource id, a name, a size already formatted as text and a
 * check flag, and implements Serializable.
 */
package com.weldenex.myfilemanage.cleanScanResult

import com.weldenex.myfilemanage.mediaFile.FileItemInfo

import java.io.Serializable
import java.util.ArrayList

class CleanScanResultInfo : Serializable {
    var groupIcon: Int = 0
    var groupName: String = ""
    var groupFileSize: String = ""
    var isCheck: Boolean = false
    var child: ArrayList<FileItemInfo> = ArrayList()
}
