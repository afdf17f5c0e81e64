/*
 * Registers, once per process, three broadcast receivers and an external-image content observer on
 * the application context. A single registerCleanReceiver call builds three filters: general
 * actions from the caller's list or the defaults, package install and removal, and a
 * package-scoped notify action. It uses ServiceReceiverHelper on API 26 and later and plain
 * registerReceiver before that. isRegister is set only after all registrations, so later calls
 * return at once.
 */
package com.weldenex.myfilemanage.cleanReceiver

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.MyApplication

import com.mbridge.msdk.thrid.okio.ServiceReceiverHelper

import util.KeyPrefixer

object CleanReceiverUtil {
    private val mReceiver = CleanBroadcastReceiver()
    private val mApkReceiver = CleanBroadcastApkReceiver()
    private val mNotifyReceiver = CleanBroadcastNotifyReceiver()
    /**
     * Nothing here resets this flag, so the receivers stay registered for the life of the process.
     */
    private var isRegister = false
    /**
     * These defaults are used when registerCleanReceiver gets null; the first entry comes from
     * KeyPrefixer applied to the package name, and the rest are system broadcasts.
     */
    val mActions:ArrayList<String> = arrayListOf(
        KeyPrefixer.prefix(MyApplication.mApplicationContext.packageName, ".CleanBroadcastReceiver"),
        Intent.ACTION_BATTERY_CHANGED,
        Intent.ACTION_SCREEN_OFF,
        Intent.ACTION_POWER_CONNECTED,
        Intent.ACTION_TIME_TICK,
        Intent.ACTION_USER_PRESENT,
        Intent.ACTION_CLOSE_SYSTEM_DIALOGS,
        Intent.ACTION_BATTERY_LOW,
        Intent.ACTION_BATTERY_OKAY,
        Intent.ACTION_SCREEN_ON,
        Intent.ACTION_POWER_DISCONNECTED
    )


    fun registerCleanReceiver(actions: ArrayList<String>? = null) {
        if (isRegister) return
        val filter = IntentFilter()
        // A non-null list replaces the defaults rather than adding to them, so an empty list
        // leaves the filter with no actions.
        if (actions == null) {
            mActions.forEach { act ->
                filter.addAction(act)
            }
        } else {
            actions.forEach { act ->
                filter.addAction(act)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            ServiceReceiverHelper.registerCleanReceiver(
                MyApplication.mApplicationContext, mReceiver, filter)
        }else {
            MyApplication.mApplicationContext.registerReceiver(mReceiver, filter)
        }
        val apkFilter = IntentFilter()
        // With a data scheme set, this filter matches only intents whose data uses that scheme,
        // and this holds for the custom action as well.
        apkFilter.addDataScheme(MyApplication.mApplicationContext.getString(R.string.package_scheme))
        apkFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        apkFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        apkFilter.addAction("${MyApplication.mApplicationContext.packageName}.CleanBroadcastApkReceiver")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            ServiceReceiverHelper.registerPackageReceiver(
                MyApplication.mApplicationContext, mApkReceiver, apkFilter)
        }else {
            MyApplication.mApplicationContext.registerReceiver(mApkReceiver, apkFilter)
        }

        val notifyFilter = IntentFilter()
        notifyFilter.addAction("${MyApplication.mApplicationContext.packageName}.CleanBroadcastNotifyReceiver")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            ServiceReceiverHelper.registerNotifyReceiver(
                MyApplication.mApplicationContext, mNotifyReceiver, notifyFilter)
        }else {
            MyApplication.mApplicationContext.registerReceiver(mNotifyReceiver, notifyFilter)
        }

        // Watch external image storage for changes
        MyApplication.mApplicationContext.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
            CleanContentObserver(Handler(Looper.getMainLooper())))

        isRegister = true
    }
}
