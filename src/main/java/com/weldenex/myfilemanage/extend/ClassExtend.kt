/*
 * Looks up the activity, battery and notification system services from
 * MyApplication.mApplicationContext, which must already be set. The two properties have custom
 * getters, so each read, like each call of the function, repeats the lookup instead of caching it.
 */
package com.weldenex.myfilemanage.extend

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.os.BatteryManager

import com.weldenex.myfilemanage.base.MyApplication

import checks.Checks

import ObfuscatedSupportPackage.StringLookup

fun getTbActivityManager(): ActivityManager {
    val systemService = MyApplication.mApplicationContext.getSystemService(
        Context.ACTIVITY_SERVICE
    )
    // getSystemService returns a nullable Any, so the value is handed to Checks.requireNotNull
    // before the cast below.
    Checks.requireNotNull(
        systemService,
        StringLookup.of("", "")
    )
    return systemService as ActivityManager
}

val tbBatteryManager: BatteryManager get() {
    val systemService = MyApplication.mApplicationContext.getSystemService(
        Context.BATTERY_SERVICE
    )
    Checks.requireNotNull(
        systemService,
        StringLookup.of("", "")
    )
    return systemService as BatteryManager
}

val tbNotificationManager: NotificationManager get() {
    val systemService = MyApplication.mApplicationContext.getSystemService(
        Context.NOTIFICATION_SERVICE
    )
    Checks.requireNotNull(
        systemService,
        StringLookup.of("", "")
    )
    return systemService as NotificationManager
}
