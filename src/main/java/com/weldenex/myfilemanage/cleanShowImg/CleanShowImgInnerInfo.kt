/*
 * Holds the flat list of files shown together under one date group.
 */
package com.weldenex.myfilemanage.cleanShowImg

import com.weldenex.myfilemanage.mediaFile.FileItemInfo

class CleanShowImgInnerInfo {
    var files=ArrayList<FileItemInfo>()
}
