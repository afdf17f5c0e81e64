/*
 * Builds the fields every reported event carries, plus the request header; getAdEventMap and
 * customEventMap both start from getSessionEventMap and add their own keys. The device id is
 * generated once and kept in SPUtil. Notification ids are turned into the clean-type and scene
 * strings used in point events.
 */
package com.weldenex.myfilemanage.http

import android.os.Build
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.extend.getApkInfo
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.base.TbKeyInfo
import com.weldenex.myfilemanage.utils.SPUtil
import java.util.UUID

/** 设备唯一id：首次读取时生成并保存 */
val distinctId: String
    get() = SPUtil.instance.get(TbKeyInfo.distinctId, "").ifEmpty {
        // On the first read the stored value is the empty default, so a new UUID is saved and
        // returned; later reads return the saved one.
        UUID.randomUUID().toString().also { SPUtil.instance.put(TbKeyInfo.distinctId, it) }
    }

/** 打开来源：点击的通知，没有则为应用本身 */
val pointSource: String
    get() = Config.mClickNotifyId.getPointSceneFromNotifyId()

/** 屏幕分辨率 */
val phoneSize: String
    get() = MyApplication.mApplicationContext.resources.displayMetrics.run { "${widthPixels}x$heightPixels" }

/** 请求头 */
fun getHeader(): Map<String, String> =
    mapOf("package" to MyApplication.mApplicationContext.packageName, "distinct-id" to distinctId)

/** 每个事件都带的公共字段 */
fun getSessionEventMap(): MutableMap<String, Any> {
    val apkInfo = getApkInfo()
    // Each call returns a new mutable map with a fresh "time" taken now, so callers can add keys
    // without affecting other events.
    return mutableMapOf(
        "distinct_id" to distinctId,
        "package" to apkInfo.packgeName,
        "app_version" to apkInfo.versionName,
        "os_version" to Build.VERSION.RELEASE,
        "device_model" to Build.MODEL,
        "time" to System.currentTimeMillis()
    )
}

/** 自定义事件：公共字段、事件名和属性 */
fun customEventMap(eventName: String, propertyMap: Map<String, Any>?): Map<String, Any> =
    getSessionEventMap().apply {
        this[Constant.EVENTNAME] = eventName
        // A null or empty propertyMap leaves "properties" out entirely rather than sending an
        // empty map.
        if (!propertyMap.isNullOrEmpty()) this[Constant.PROPERTIES] = propertyMap
    }

/** 打点用的清理类型 */
fun getPointCleanType(cleanType: CleanType?): String = cleanType?.name?.lowercase() ?: ""

/**
 * JvmName is needed because this extension and the top-level function both compile to a static
 * getPointCleanType(CleanType) on the JVM.
 */
@JvmName("getPointCleanTypeOf")
fun CleanType.getPointCleanType(): String = getPointCleanType(this)

/** 通知id对应的清理类型（与通知点击打开的页面一致） */
fun Int.getPointCleanTypeFromNotifyId(): String = getPointCleanType(
    when (this / 100) {
        // Integer division picks the hundreds: 512 / 100 = 5 gives "batteryinfo", 815 gives
        // "cleanpone", and ids below 300 or from 900 up give "".
        3 -> CleanType.CLEANIMG
        4 -> CleanType.SCREENSHOTSCLEAN
        5 -> CleanType.BATTERYINFO
        6 -> CleanType.DEVICEINFO
        // 710 falls in the 700 range but is excluded, so it maps to null and then to "".
        7, 8 -> if (this == 710) null else CleanType.CLEANPONE
        else -> null
    }
)

/** 通知id对应的场景，0表示不是从通知进入 */
fun getPointSceneFromNotifyId(notifyId: Int): String = if (notifyId == 0) "app" else "notify_$notifyId"

/**
 * Same JVM signature clash as getPointCleanTypeOf: both functions would compile to a static
 * getPointSceneFromNotifyId(int).
 */
@JvmName("getPointSceneOf")
fun Int.getPointSceneFromNotifyId(): String = getPointSceneFromNotifyId(this)
