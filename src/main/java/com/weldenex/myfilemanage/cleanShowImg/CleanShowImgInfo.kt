/*
 * Holds one date group: its time label and its inner file lists.
 */
package com.weldenex.myfilemanage.cleanShowImg

import ObfuscatedSupportPackage.StringLookup

class CleanShowImgInfo {
    var time = StringLookup.of("", "")
    var child=ArrayList<CleanShowImgInnerInfo>()
}
