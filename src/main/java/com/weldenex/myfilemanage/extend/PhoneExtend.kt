/*
 * Reads device RAM through ActivityManager and external-storage space through StatFs, returning
 * each as a used-percentage string or a "used/total" size string. Every call queries the system
 * again, and all text comes from MyApplication's application context.
 */
package com.weldenex.myfilemanage.extend

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter

import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.MyApplication

import java.math.BigDecimal
import java.math.RoundingMode

// 获取已用内存百分比
fun getCleanRam(): String {
    val am = MyApplication.mApplicationContext.getSystemService(Context.ACTIVITY_SERVICE)as ActivityManager
    val mi = ActivityManager.MemoryInfo()
    am.getMemoryInfo(mi)
    // Used memory is totalMem minus availMem. The ratio is rounded to two decimals with HALF_UP
    // before it is scaled, so 8 GB total with 3 GB free gives 5/8 = 0.625, which rounds to 0.63
    // and becomes 63.00.
    val ramAll = BigDecimal(mi.totalMem - mi.availMem)
    val ram = BigDecimal(mi.totalMem)
    return String.format(MyApplication.mApplicationContext.getString(R.string.percent_pattern),ramAll.divide(ram,2,RoundingMode.HALF_UP).multiply(BigDecimal(100)))+"%"
}
// 获取本地内存格式信息
val cleanRamFormatter: String get() {
    val am = MyApplication.mApplicationContext.getSystemService(Context.ACTIVITY_SERVICE)as ActivityManager
    val mi = ActivityManager.MemoryInfo()
    am.getMemoryInfo(mi)
    val ramAll = BigDecimal(mi.totalMem - mi.availMem)
    val ram = BigDecimal(mi.totalMem)
    // formatFileSize turns each byte count into a locale-aware unit string, and the two are joined
    // as used/total.
    return "${Formatter.formatFileSize(MyApplication.mApplicationContext,ramAll.toLong())}/${Formatter.formatFileSize(MyApplication.mApplicationContext,ram.toLong())}"
}
//获取本地手机存储信息
fun getCleanStorage():String{
    val sf = StatFs(Environment.getExternalStorageDirectory().path)

    // Applies the same used-over-total rounding as getCleanRam, but to the byte counts of the
    // external storage volume.
    val tb = BigDecimal(sf.totalBytes - sf.availableBytes)
    val ta = BigDecimal(sf.totalBytes)
    return String.format(MyApplication.mApplicationContext.getString(R.string.percent_pattern),tb.divide(ta,2,RoundingMode.HALF_UP).multiply(BigDecimal(100)))+"%"
}
// 获取本地存储格式信息
val cleanStorageFormatter: String get() {
    val sf = StatFs(Environment.getExternalStorageDirectory().path)
    val tb = BigDecimal(sf.totalBytes - sf.availableBytes)
    val ta = BigDecimal(sf.totalBytes)
    return "${Formatter.formatFileSize(MyApplication.mApplicationContext,tb.toLong())}/${Formatter.formatFileSize(MyApplication.mApplicationContext,ta.toLong())}"
}
