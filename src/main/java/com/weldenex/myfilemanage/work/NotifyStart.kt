/*
 * Shared entry point that CleanJobService and CleanNotifyWorker call on each periodic run.
 */
package com.weldenex.myfilemanage.work

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.weldenex.myfilemanage.cleanService.CleanService
import com.weldenex.myfilemanage.extend.tbLog

/**
 * 启动常驻通知服务 [CleanService]（前台服务，由它发出 710 常驻通知）。
 * 后台启动前台服务被系统拒绝时（Android 12 起）只记日志，等下一次启动。
 */
fun startNotify(context: Context) {
    try {
        ContextCompat.startForegroundService(context, Intent(context, CleanService::class.java))
    } catch (e: IllegalStateException) {
        tbLog(CleanService::class.java.simpleName, e.message)
    }
}

/**
 * JvmName avoids a clash: the extension and the top-level function both compile to a static
 * startNotify(Context).
 */
@JvmName("startNotifyFrom")
fun Context.startNotify() = startNotify(this)
