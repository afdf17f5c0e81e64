/*
 * App-wide helpers, most of which read MyApplication.mApplicationContext, so that context must
 * exist before they run. They cover process lookup, system bar heights from dimension resources,
 * date conversion between milliseconds and pattern strings, resource getters, debounced clicks,
 * debug-only logging and density-based unit conversion. The click check keeps its state in two
 * top-level vars shared by every view. saveData passes the current time through both date helpers
 * before storing a JSON-encoded map through the Room DAO.
 */
package com.weldenex.myfilemanage.extend

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Process
import android.util.Log
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.entity.AdCacheEntity
import com.weldenex.myfilemanage.utils.GsonUtil
import com.weldenex.myfilemanage.utils.RoomUtil

import java.text.SimpleDateFormat
import java.util.Date

import strings.StringLookup

/**
 * 防抖动
 */
var viewId = 0
/**
 * Time of the last accepted click on the view whose id is in viewId.
 */
var lastClickTime: Long = 0

/**
 * 获取进程名称
 *
 * @return 进程名称
 */
fun Context.getCurrentProcessName(): String? {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE)
            as ActivityManager
    // The platform can return null here, and then no process name is known.
    val processInfos = activityManager.runningAppProcesses ?: return null
    for (info in processInfos) {
        if (info.pid == Process.myPid()) {
            // A match whose processName is null is skipped and the loop keeps searching.
            info.processName?.let { return it }
        }
    }
    return null
}

/**
 * 获取NavigationBarHeight
 * @return Int
 */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun getNavigationBarHeight(): Int {
    var result = 0
    val resourceId: Int = MyApplication.mApplicationContext.resources
        .getIdentifier(StringLookup.lookup("", ""), StringLookup.lookup("", ""), StringLookup.lookup("", ""))
    // The first lookup only tests that the resource exists; if it is missing, the height stays 0.
    if (resourceId != 0) { /*获取NavigationBar的高度*/
        val resourceID = MyApplication.mApplicationContext.resources
            .getIdentifier(StringLookup.lookup("", ""), StringLookup.lookup("", ""), StringLookup.lookup("", ""))
        result = MyApplication.mApplicationContext.resources
            .getDimensionPixelSize(resourceID)
    }
    return result
}

/**
 * 获取 statusBarHeight
 * @return Int
 */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun getStatusBarHeight(): Int {
    // A result of 0 means the framework dimension was not found.
    val resourceId: Int = MyApplication.mApplicationContext.resources
        .getIdentifier(MyApplication.mApplicationContext.getString(R.string.status_bar_height_name), "dimen", "android")
    return if (resourceId > 0) {
        MyApplication.mApplicationContext.resources.getDimensionPixelSize(resourceId)
    } else 0
}
/**
 * 将时间戳转为指定字符串格式
 *
 * @param pattern 表示格式化之后的字符串格式
 * @return 格式化后的字符串
 */
@SuppressLint("SimpleDateFormat")
fun Long.millsToStr(pattern: String = MyApplication.mApplicationContext.getString(R.string.date_pattern)): String {
    // A new formatter is made on every call, using the default locale and time zone.
    val simpleDateFormat = SimpleDateFormat(pattern)
    return simpleDateFormat.format(Date(this))
}

/**
 * 将指定格式的时间字符串转为时间戳，解析结果为空时返回0
 */
@SuppressLint("SimpleDateFormat")
 fun String.strToMills(pattern: String = MyApplication.mApplicationContext.getString(R.string.date_pattern)): Long {
    val simpleDateFormat = SimpleDateFormat(pattern)
    val date = simpleDateFormat.parse(this)
    // A null parse result becomes 0.
    return date?.time ?: 0L
}
/**
 * 获取颜色，返回方式需要适配api，所以使用该方法
 *
 * @param resId colorId
 * @return 颜色
 */
fun ANY.tbGetResColor(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(MyApplication.mApplicationContext, resId)
}

/**
 * 以当前时间保存广告缓存数据
 */
suspend fun  saveData( data:Map<String,Any> ){
    // The round trip keeps only what the default pattern formats; if it has no milliseconds, they
    // are dropped.
    val now = System.currentTimeMillis().millsToStr().strToMills()
    val ent = AdCacheEntity().apply { time =now ;msg =GsonUtil.instance.mLocalGson.toJson(data)
    }
    RoomUtil.db.adCacheDao.save(ent)
}

/**
 * 获取图片资源
 *
 * @param resId drawableId
 * @return 图片
 */
fun ANY.tbGetResDrawable(@DrawableRes resId: Int): Drawable? {
    return ContextCompat.getDrawable(MyApplication.mApplicationContext, resId)
}

/**
 * 获取字符串资源
 *
 * @param resId stringId
 * @return 字符串
 */
fun ANY.tbGetResString(@StringRes resId: Int): String {
    return MyApplication.mApplicationContext.resources.getString(resId)
}

/**
 * 视图防抖动
 *
 * @param spanTime 最大间隔时间[ms]
 * @return true：两次点击过于频繁，false：两次点击有效
 */
fun View.tbIsMultiClick(spanTime: Long = 300): Boolean {
    val tmpTime = System.currentTimeMillis()
    // A click on a different id is always accepted and starts a new window; views sharing an id
    // share the window.
    return if (viewId != id) {
        viewId = id
        lastClickTime = tmpTime
        false
    } else {
        // A rejected click leaves lastClickTime alone, so the window runs from the last accepted
        // click. For example, with 300, clicks at 1000, 1200 and 1400 give accepted, rejected,
        // accepted. A gap of exactly 300 is rejected.
        if (tmpTime - lastClickTime > spanTime) {
            lastClickTime = tmpTime
            false
        } else {
            true
        }
    }
}

/**
 * 打印log，可以通过日志过滤msg，更方便查看日志
 *
 * @param tag 标签
 * @param str 日志内容
 */
fun tbLog(tag: String, str: String?) {
    if (!Config.isDebug()) {
        return
    }
    if (str == null) {
        // A null message is logged as empty, because Log.i needs a non-null string.
        Log.i(tag, "")
        return
    }
    Log.i(tag, str)
}

/**
 * dp转px
 *
 * @param dpValue dp值
 * @return px值
 */
fun tbDip2px(dpValue: Float): Int {
    val scale: Float = MyApplication.mApplicationContext.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds positive values to the nearest pixel; for example, 10dp
    // at density 2.75 is 27.5 + 0.5, giving 28.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * px转dp
 *
 * @param pxValue px值
 * @return dp值
 */
fun tbPx2dip(pxValue: Float): Int {
    val scale: Float = MyApplication.mApplicationContext.resources.displayMetrics.density
    // For example, 100px at density 3 is 33.33 + 0.5, which truncates to 33.
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * sp转px
 *
 * @param spValue sp值
 * @return px值
 */
fun tbSp2px(spValue: Float): Int {
    val scale: Float = MyApplication.mApplicationContext.resources.displayMetrics.scaledDensity
    // scaledDensity includes the user's font scale, unlike density.
    return (spValue * scale + 0.5f).toInt()
}
