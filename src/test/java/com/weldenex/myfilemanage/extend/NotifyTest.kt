package com.weldenex.myfilemanage.extend

import android.Manifest
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.widget.FrameLayout
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.cleanService.CleanService
import com.weldenex.myfilemanage.cleanService.FCMTokenSer
import com.weldenex.myfilemanage.dialog.SureNotifyDialog
import com.weldenex.myfilemanage.listener.MyActivityLifecycleCallbacks
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.splash.SplashAct
import com.weldenex.myfilemanage.work.CleanNotifyWorker
import com.weldenex.myfilemanage.work.startNotify
import org.junit.Assert.assertEquals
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

/** J12 permanent notification, J13 reminders, J10 notification prompt, J16 push messages. */
@RunWith(RobolectricTestRunner::class)
class NotifyTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val am get() = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    private val nm get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        MyActivityLifecycleCallbacks.actCount = 0
        MyActivityLifecycleCallbacks.isRequestPermission = false
        isShowNotifyDialog = false
        CleanService.mScreenIsClock = false
        Config.useType = ""
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun appIn(importance: Int) = shadowOf(am).setProcesses(listOf(RunningAppProcessInfo().apply {
        pid = Process.myPid(); processName = app.packageName; this.importance = importance
    }))

    @Test
    fun permanentNotificationOpensEachScreenWithItsIdAndRunsInTheForeground() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        sendPermanentNotify(isUpdate = true)
        val notification = nm.getNotification(710)
        assertNotNull(notification.bigContentView)
        val view = notification.contentView.apply(app, FrameLayout(app))
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        for (id in listOf(R.id.mJunkClean, R.id.mImagesClean, R.id.mDeviceClean, R.id.mBatteryClean)) {
            view.findViewById<android.view.View>(id).performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(SplashAct::class.java.name, opened.component?.className)
            assertEquals(710, opened.getIntExtra(mNotifyIdKey, -1))
        }
        startNotify(app)
        val started = shadowOf(app).nextStartedService
        assertEquals(CleanService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(CleanService::class.java, started).create().startCommand(0, 1).get()
        assertEquals(710, shadowOf(service).lastForegroundNotificationId)
    }

    @Test
    fun reminderIsPostedOnlyWhenAllowedAndInTheBackgroundAndOpensTheSplash() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        appIn(RunningAppProcessInfo.IMPORTANCE_CACHED)
        sendMsgNotify(isUpdate = true, notifyId = 810)
        assertNull(nm.getNotification(810))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        appIn(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        sendMsgNotify(isUpdate = true, notifyId = 810)
        assertNull(nm.getNotification(810))
        appIn(RunningAppProcessInfo.IMPORTANCE_CACHED)
        sendMsgNotify(isUpdate = true, notifyId = 810)
        val tap = shadowOf(nm.getNotification(810).contentIntent).savedIntent
        assertEquals(SplashAct::class.java.name, tap.component?.className)
        assertEquals(810, tap.getIntExtra(mNotifyIdKey, -1))
    }

    /** The settings action is a hidden text (GUIDE section 2): the test checks the package the intent names. */
    @Test
    fun promptShowsWhenNotificationsAreOffAndItsButtonOpensTheSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(CleanerMainAct::class.java).setup().get()
        idle(2)
        isShowNotifyDialog = false
        main.notifyEnabled { }
        idle(1)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<SureNotifyDialog>().last()
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        dialog.binding!!.confirmButton.performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertTrue(settings.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(settings.extras!!.keySet().any { settings.extras!!.get(it) == app.packageName })
        assertEquals(false, isShowNotifyDialog)
    }

    @Test
    fun pushMessageStartsTheNotifyServiceAndTheWork() {
        idle(1)
        val work = WorkManager.getInstance(app)
        work.cancelUniqueWork(CleanNotifyWorker::class.java.name).result.get()
        generateSequence { shadowOf(app).nextStartedService }.toList()
        val fcm = Robolectric.buildService(FCMTokenSer::class.java).create().get()
        fcm.onMessageReceived(RemoteMessage(Bundle()))
        idle(1)
        assertEquals(CleanService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        val infos = work.getWorkInfosForUniqueWork(CleanNotifyWorker::class.java.name).get()
        assertTrue(infos.any { it.state == WorkInfo.State.ENQUEUED })
    }
}
