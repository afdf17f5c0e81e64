package com.weldenex.myfilemanage.extend

import android.app.ActivityManager
import android.app.NotificationManager
import android.os.BatteryManager

import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.MyApplication

import checks.Checks

import ObfuscatedSupportPackage.StringLookup

fun getTbActivityManager(): ActivityManager {
    val systemService = MyApplication.mApplicationContext.getSystemService(
        MyApplication.mApplicationContext.getString(R.string.service_activity)
    )
    Checks.requireNotNull(
        systemService,
        StringLookup.of("", "")
    )
    return systemService as ActivityManager
}

val tbBatteryManager: BatteryManager get() {
    val systemService = MyApplication.mApplicationContext.getSystemService(
        MyApplication.mApplicationContext.getString(R.string.service_battery)
    )
    Checks.requireNotNull(
        systemService,
        StringLookup.of("", "")
    )
    return systemService as BatteryManager
}

val tbNotificationManager: NotificationManager get() {
    val systemService = MyApplication.mApplicationContext.getSystemService(
        MyApplication.mApplicationContext.getString(R.string.service_notification)
    )
    Checks.requireNotNull(
        systemService,
        StringLookup.of("", "")
    )
    return systemService as NotificationManager
}
