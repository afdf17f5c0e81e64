/*
 * Reads the system's available memory through ActivityManager.
 */
package com.weldenex.myfilemanage.utils

import android.app.ActivityManager
import android.content.Context

object PhoneUtils {

    /** Memory the system reports available, in MB. */
    fun getAvailableMemoryInMB(context: Context): Long {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        // Integer division truncates: 1 GiB free, 1073741824 bytes, gives 1024, and anything under
        // 1 MB gives 0.
        return mi.availMem / (1024 * 1024)
    }
}
