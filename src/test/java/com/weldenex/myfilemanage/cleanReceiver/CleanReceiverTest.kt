/*
 * Sends platform broadcasts and a media-store change to the receivers the app registers, then
 * reads the notifications and screens they produce. setUp grants notification permission, fixes
 * storage and memory, and reports this process as cached so the app counts as in the background.
 * It also clears the screen-lock flag and the last loop-notification time, and registers the
 * receiver again if none is registered with this test's application. Notifications are found by id
 * in NotificationManager, and text() inflates one to read its description line.
 */
package com.weldenex.myfilemanage.cleanReceiver

import android.Manifest
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.DeviceBatteryBinding
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.cleanResult.CleanResultAct
import com.weldenex.myfilemanage.cleanService.CleanService
import com.weldenex.myfilemanage.extend.mLoopNotifyTimeKey
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/** J14 system-event receivers and J7 battery info: the platform's broadcasts reach the receivers MyApplication registers. */
@RunWith(RobolectricTestRunner::class)
class CleanReceiverTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val nm get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // 100 blocks with 40 free and 40 available: 60 of 100 in use.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 40, 40)
        // the app in the background, where reminders show
        shadowOf(app.getSystemService(ActivityManager::class.java)).apply {
            setProcesses(listOf(RunningAppProcessInfo().apply {
                // This process, at IMPORTANCE_CACHED, is the only running process the activity
                // manager reports.
                pid = Process.myPid(); processName = app.packageName; importance = RunningAppProcessInfo.IMPORTANCE_CACHED
            }))
            setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        }
        CleanService.mScreenIsLocked = false
        // the preferences outlive an earlier test's app: no loop notification sent yet
        SPUtil.instance.remove(mLoopNotifyTimeKey)
        // MyApplication registers once per process: an earlier test's application may have taken it
        if (shadowOf(app).registeredReceivers.none { it.broadcastReceiver is CleanBroadcastReceiver }) {
            // Clears the private static isRegister by reflection, so registerCleanReceiver does
            // not treat the receiver as already registered.
            CleanReceiverUtil::class.java.getDeclaredField("isRegister").apply { isAccessible = true }.setBoolean(null, false)
            CleanReceiverUtil.registerCleanReceiver()
        }
    }

    /**
     * The broadcast is delivered on the main looper. idleFor runs it even for zero seconds, and a
     * positive value also lets delayed follow-up work fire.
     */
    private fun send(intent: Intent, seconds: Long = 0) {
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /**
     * single() fails unless exactly one active notification has the id. The notification's
     * RemoteViews are inflated under a throwaway FrameLayout so its small description text can be
     * read.
     */
    private fun text(id: Int) = nm.activeNotifications.single { it.id == id }.notification.contentView
        .apply(app, FrameLayout(app)).findViewById<TextView>(R.id.mNotifySmallDescribe).text.toString()

    @Test
    fun batteryBroadcastFillsTheBatteryScreen() {
        // The battery service reports 80 as its capacity property, alongside the level 80 of 100
        // in the broadcast.
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        // Temperature is in tenths of a degree, so 315 is shown as "31.5". Voltage 4200 is shown
        // as it stands.
        send(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD))
        // a level on a tenth posts the battery reminder
        assertNotNull(nm.activeNotifications.singleOrNull { it.id == 530 })

        // The result screen reads the static cleanType, so it is set to the battery job before the
        // screen is built.
        CleanerMainAct.cleanType = CleanType.BATTERYINFO
        val b = Robolectric.buildActivity(CleanResultAct::class.java).setup().get().mBinding as DeviceBatteryBinding
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(b.mBatteryLevel.text.startsWith("80"))
        assertEquals(80, b.progressBar.progress)
        // Order: temperature, voltage, total capacity, then current capacity as a percentage.
        assertEquals(listOf("31.5", "4200", "100%", "80%"),
            listOf(b.mBatteryTemperature, b.mBatteryVoltage, b.mBatteryTotalCapacity, b.mBatteryCurrentCapacity).map { it.text.toString() })
        assertTrue(b.mBatteryHealth.text.isNotEmpty())
        // the 3-second countdown closes the panel
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(0, b.leftPanel.layoutParams.height)
    }

    @Test
    fun chargingIsNotifiedOnceUnlockedAndItsTimeWhenUnplugged() {
        // Screen off marks the device as locked, so connecting power while locked posts no
        // charging notification.
        send(Intent(Intent.ACTION_SCREEN_OFF))
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        assertTrue(CleanService.mScreenIsLocked)
        assertTrue(nm.activeNotifications.none { it.id == 530 })

        // Unlocking clears the lock flag. The next power connection posts notification 530,
        // without the charging-time text.
        send(Intent(Intent.ACTION_USER_PRESENT))
        assertFalse(CleanService.mScreenIsLocked)
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        assertFalse(text(530).startsWith("The charging time"))
        // mChargingStartKey, read unqualified in this package, holds the start time in
        // milliseconds; 65 minutes ago gives "1h 5min".
        SPUtil.instance.put(mChargingStartKey, System.currentTimeMillis() - 65 * 60 * 1000L)  // plugged in 1 h 5 min ago
        send(Intent(Intent.ACTION_POWER_DISCONNECTED))
        // both times found: hours and minutes of the charge, else a hidden "unknown"
        assertEquals("The charging time is 1h 5min", text(530))
    }

    @Test
    fun homeKeyAloneClosingTheSystemDialogsBringsAReminder() {
        // Reminder notifications are picked by an id ending in 20.
        val reminders = { nm.activeNotifications.filter { it.id % 100 == 20 } }
        // Dialogs closed for the recents screen post nothing; two seconds of idle give any delayed
        // reminder time to appear.
        send(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"), 2)
        assertTrue(reminders().isEmpty())
        send(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"), 2)
        assertEquals(1, reminders().size)
    }

    @Test
    fun installAndUninstallPostTheirNotifications() {
        // Installing a package posts notification 888 and not 777. Removing it then posts 777.
        send(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.game")))
        assertNotNull(nm.activeNotifications.singleOrNull { it.id == 888 })
        assertNull(nm.activeNotifications.singleOrNull { it.id == 777 })
        send(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:org.example.game")))
        assertNotNull(nm.activeNotifications.singleOrNull { it.id == 777 })
    }

    @Test
    fun newImageNotifies() {
        // A change to the external images collection reaches the content observer, which is
        // expected to post notification 330.
        app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(nm.activeNotifications.singleOrNull { it.id == 330 })
    }
}
