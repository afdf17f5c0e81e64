/*
 * Serializable description of an installed package, with its name, version and install and update
 * times, which stay null until set.
 */
package com.weldenex.myfilemanage.entity

import java.io.Serializable

class ApkInfo : Serializable {
    var lastUpdateTime : Long? = null
    var firstInstallTime :  Long? = null
    var apkName = ""
    var versionName = ""
    var versionCode = 0
    var packgeName = ""
}
