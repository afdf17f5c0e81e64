package com.weldenex.myfilemanage.cleanReceiver

import android.Manifest
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import com.weldenex.myfilemanage.base.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/**
 * J14: the receivers registered at run time. Their branches compare the action with hidden texts other than the
 * ones their filters register, so no branch of CleanBroadcastReceiver or CleanBroadcastApkReceiver can match:
 * a broadcast they accept passes the guard and changes nothing (CleanService.mScreenIsClock is never set or
 * cleared this way). The image observer compares nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CleanReceiverTest {

    @Test
    fun registersTheReceiversAndANewImageNotifies() {
        val app = RuntimeEnvironment.getApplication()
        MyApplication.mApplicationContext = app
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 40, 40)
        // the app in the background, where reminders show
        shadowOf(app.getSystemService(ActivityManager::class.java)).apply {
            setProcesses(listOf(RunningAppProcessInfo().apply {
                pid = Process.myPid(); importance = RunningAppProcessInfo.IMPORTANCE_CACHED
            }))
            setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        }
        // registration runs once per process: an earlier test's application may have taken it
        CleanReceiverUtil::class.java.getDeclaredField("isRegister").apply { isAccessible = true }.setBoolean(null, false)
        CleanReceiverUtil.registerCleanReceiver()

        val receivers = shadowOf(app).registeredReceivers.associate { it.broadcastReceiver.javaClass as Class<*> to it.intentFilter }
        val pkg = app.packageName
        assertTrue(receivers.getValue(CleanBroadcastReceiver::class.java).hasAction("$pkg.CleanBroadcastReceiver"))
        assertEquals(11, receivers.getValue(CleanBroadcastReceiver::class.java).countActions())
        assertTrue(receivers.getValue(CleanBroadcastApkReceiver::class.java).hasAction("$pkg.CleanBroadcastApkReceiver"))
        assertTrue(receivers.getValue(CleanBroadcastNotifyReceiver::class.java).hasAction("$pkg.CleanBroadcastNotifyReceiver"))

        app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        shadowOf(Looper.getMainLooper()).idle()
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(listOf(330), nm.activeNotifications.map { it.id })
    }
}
