/*
 * Handles system broadcasts for battery, charging, screen and unlock events, and drives the app's
 * battery snapshot, charging timestamps, service start/stop and notifications from them. onReceive
 * only acts when CleanReceiverUtil.mActions holds this receiver's package-qualified name and also
 * holds the incoming action. Battery changes are stored as JSON in SPUtil, and charging start/end
 * times are stored under the two top-level keys. bigNotifyEnable gates the loop notification by
 * the time since its last send, and isNotifyMultiClick keeps a shared timestamp that suppresses
 * repeated clicks.
 */
package com.weldenex.myfilemanage.cleanReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build

import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.base.TbKeyInfo
import com.weldenex.myfilemanage.cleanService.CleanService
import com.weldenex.myfilemanage.entity.CleanBatteryInfo
import com.weldenex.myfilemanage.extend.mLoopNotifyTimeKey
import com.weldenex.myfilemanage.extend.sendLoopNotify
import com.weldenex.myfilemanage.extend.sendMsgNotify
import com.weldenex.myfilemanage.extend.tbBatteryManager
import com.weldenex.myfilemanage.extend.tbLog
import com.weldenex.myfilemanage.fireBase.FireBaseUtil
import com.weldenex.myfilemanage.utils.GsonUtil
import com.weldenex.myfilemanage.utils.SPUtil

import activity.BaseActivity
import ObfuscatedSupportPackage.StringLookup

import com.mbridge.msdk.thrid.okio.ServiceReceiverHelper

import service.BatteryCleanService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Charging start and end times, written here on power connected / disconnected and read by sendMsgNotify
val mChargingStartKey = StringLookup.decode("", "")
val mChargingEndKey = StringLookup.decode("", "")

/**
 * Uses MainScope, so work started with launch runs on the main thread and can finish after
 * onReceive has returned.
 */
class CleanBroadcastReceiver : BroadcastReceiver(), CoroutineScope by MainScope() {
    private var mAction: String? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        val action: String? = intent?.action
        // This check does not depend on the intent, so while the package-qualified name is missing
        // from mActions, every broadcast is dropped, including logging.
        if (!CleanReceiverUtil.mActions.contains("${MyApplication.mApplicationContext.packageName}.CleanBroadcastReceiver")) {
            return
        }
        if (CleanReceiverUtil.mActions.contains(action)) {
            if (action == Intent.ACTION_BATTERY_CHANGED) {
                // The level comes from the BatteryManager service rather than the intent; the
                // intent extras below default to 0 when absent.
                val batteryLevel = tbBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                val temperature = intent!!.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
                val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
                val totalCapacity = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
                val currentCapacity = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                // Codes 1 to 6 are the BatteryManager BATTERY_HEALTH constants; any other value
                // leaves health as an empty string.
                val health = when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
                    1 -> StringLookup.decode("", "")
                    2 -> StringLookup.decode("", "")
                    3 -> StringLookup.decode("", "")
                    4 -> StringLookup.decode("", "")
                    5 -> StringLookup.decode("", "")
                    6 -> StringLookup.decode("", "")
                    else -> ""
                }
                // Refreshes the notification at each 10% step except full, so 40 or 0 triggers it
                // and 100 or 45 does not; it can repeat for every battery broadcast while the
                // level stays on that step.
                if (batteryLevel % 10 == 0 && batteryLevel != 100) {
                    sendMsgNotify(isUpdate = true, notifyId = 530)
                }
                // Store the current battery snapshot as JSON
                val batteryInfo = CleanBatteryInfo()
                // The extra is in tenths of a degree Celsius, so 312 is stored as "31.2".
                batteryInfo.cleanBatteryTemperature = "${temperature / 10.0f}"
                batteryInfo.cleanBatteryVoltage = "$voltage"
                // Scale and level are stored as raw extras with a percent sign appended, not as a
                // computed percentage.
                batteryInfo.cleanBatteryTotalCapacity = "$totalCapacity%"
                batteryInfo.cleanBatteryCurrentCapacity = "$currentCapacity%"
                batteryInfo.cleanBatteryLevel = batteryLevel
                batteryInfo.cleanBatteryHealth = health
                SPUtil.instance.put(
                    TbKeyInfo.cleanBatteryInfo,
                    GsonUtil.instance.mLocalGson.toJson(batteryInfo)
                )
            } else {
                when (action) {
                    Intent.ACTION_SCREEN_OFF -> {
                        CleanService.mScreenIsLocked = true
                        val serIntent = Intent(context, BatteryCleanService::class.java)
                        // The service is started only below Android 12. Android 8 to 11 need a
                        // foreground start, and older versions use a plain startService.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                ServiceReceiverHelper.startForegroundService(
                                    context!!,
                                    serIntent
                                )
                            } else {
                                context!!.startService(serIntent)
                            }
                        }
                    }

                    Intent.ACTION_POWER_CONNECTED -> {
                        // The timestamp is stored in milliseconds since the epoch and is paired
                        // with mChargingEndKey on disconnect.
                        SPUtil.instance.put(
                            mChargingStartKey,
                            System.currentTimeMillis()
                        )
                        sendMsgNotify(
                            isUpdate = true,
                            notifyId = 530,
                            intentAction = action
                        )
                    }

                    Intent.ACTION_TIME_TICK -> {
                        // ignored
                    }

                    Intent.ACTION_USER_PRESENT -> {
                        // Unlocking undoes the screen-off state: it clears the lock flag and stops
                        // the service started at screen off.
                        CleanService.mScreenIsLocked = false
                        if (bigNotifyEnable()) {
                            sendLoopNotify(1)
                        }
                        context!!.stopService(Intent(context, BatteryCleanService::class.java))
                    }

                    Intent.ACTION_CLOSE_SYSTEM_DIALOGS -> {
                        // After waiting one second, the intent's reason extra is compared with the
                        // home-key resource string. The loop notification is sent only for that
                        // reason and only if the interval has passed.
                        launch {
                            delay(1000L)
                            if (bigNotifyEnable()
                                && intent!!.getStringExtra(context!!.getString(R.string.close_dialogs_reason)) == context.getString(R.string.close_dialogs_home_key)
                            ) {
                                sendLoopNotify(1)
                            }
                        }
                    }

                    Intent.ACTION_BATTERY_LOW -> {
                        // ignored
                    }

                    Intent.ACTION_BATTERY_OKAY -> {
                        // ignored
                    }

                    Intent.ACTION_SCREEN_ON -> {
                        // Finishes the activity held weakly in Config.finishOnScreenOnRef, if it
                        // still exists, then clears the reference so the next screen-on does
                        // nothing.
                        Config.finishOnScreenOnRef?.let {
                            val activity = it.get() as BaseActivity?
                            activity?.finish()
                        }
                        Config.finishOnScreenOnRef = null
                    }

                    Intent.ACTION_POWER_DISCONNECTED -> {
                        SPUtil.instance.put(
                            mChargingEndKey,
                            System.currentTimeMillis()
                        )
                        sendMsgNotify(
                            isUpdate = true,
                            notifyId = 530,
                            intentAction = action
                        )
                    }

                    else -> {}
                }
                // Written only for actions other than battery changes, so it holds the last such
                // action this instance received.
                mAction = action
            }
        }
        tbLog(
            StringLookup.decode("", ""),
            intent?.action
        )
    }
}
/**
 * Shared across all callers of isNotifyMultiClick; 0 means no click has been accepted yet.
 */
var lastClickTime: Long = 0L
fun bigNotifyEnable(): Boolean {
    val spUtil = SPUtil.instance
    val key = mLoopNotifyTimeKey
    // When the key has never been written, sendTime is 0, so the difference is the full epoch time
    // and the check passes.
    val sendTime = if (spUtil.sp.contains(key)) spUtil.sp.getLong(key, 0L) else 0L
    // loopNotifyInterval is in seconds; an interval of 300 requires 300000 ms since the last
    // recorded send.
    return System.currentTimeMillis() - sendTime >= FireBaseUtil.loopNotifyInterval * 1000L
}
fun isNotifyMultiClick(spanTime: Long = 2000): Boolean {
    val clickTime = System.currentTimeMillis()
    // Only an accepted click moves lastClickTime, so with the 2000 ms default, clicks at 0 and
    // 1500 ms after an accepted one are rejected and a click at 2100 ms is accepted.
    if (clickTime - lastClickTime > spanTime) {
        lastClickTime = clickTime
        return false
    }
    return true
}
