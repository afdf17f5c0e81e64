/*
 * Tests notification behaviour through Robolectric's shadows. setUp fixes the storage and memory
 * figures, resets the static flags in MyActivityLifecycleCallbacks, CleanService and Config and
 * the prompt flag, and removes the stored time keys, so no test inherits another's snooze or
 * last-post time. idle advances the fake clock, and appIn sets the importance of the app's own
 * process, which decides whether a reminder counts as background. Tests post notifications, or
 * drive CleanerMainAct's lifecycle and prompt dialog. They then read the results back from the
 * shadow NotificationManager by id, or from the started activities and services.
 */
package com.weldenex.myfilemanage.extend

import android.Manifest
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.Settings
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
import com.weldenex.myfilemanage.utils.CustomTimeHelper
import com.weldenex.myfilemanage.utils.SPUtil
import com.weldenex.myfilemanage.work.CleanNotifyWorker
import com.weldenex.myfilemanage.work.startNotify
import org.junit.Assert.assertArrayEquals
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

/** J12 permanent notification and loop notification, J13 reminders, J10 notification prompt, J16 push messages. */
@RunWith(RobolectricTestRunner::class)
class NotifyTest {
    /**
     * These are getters, so each use reads the current test's application and its services rather
     * than one held since construction.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val am get() = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    private val nm get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        // External storage gets 1000 blocks, 400 of them free and 400 available, so the storage
        // figures have fixed values in every test.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)
        // Total memory is 4 shl 30 (4 GiB) and available memory is 1 shl 30 (1 GiB).
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        // The lifecycle counter, request flag, prompt flag, lock flag and use type are static and
        // survive between tests, so they are put back to a starting state each time.
        MyActivityLifecycleCallbacks.actCount = 0
        MyActivityLifecycleCallbacks.isRequestPermission = false
        isShowNotifyDialog = false
        CleanService.mScreenIsLocked = false
        Config.useType = ""
        // one device per test: the preferences singleton outlives the app between tests of this class
        listOf(mNotifyCancelKey, mLoopNotifyTimeKey, mDingNotifyTimeKey).forEach(SPUtil.instance::remove)
    }

    /**
     * Moves the main looper's clock forward and runs what falls due, so delayed posts and timers
     * fire without real waiting.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The list holds one entry for this pid and package, so whatever checks the app's own
     * importance sees exactly the given value.
     */
    private fun appIn(importance: Int) = shadowOf(am).setProcesses(listOf(RunningAppProcessInfo().apply {
        pid = Process.myPid(); processName = app.packageName; this.importance = importance
    }))

    @Test
    fun permanentNotificationOpensEachScreenWithItsIdAndRunsInTheForeground() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Only granted apps get the notification posted, so the permission is granted first; the
        // notification is then read back by its id 710.
        sendPermanentNotify(isUpdate = true)
        val notification = nm.getNotification(710)
        assertNotNull(notification.bigContentView)
        // Inflates the collapsed layout into a real view so its buttons can be clicked like those
        // in the shade.
        val view = notification.contentView.apply(app, FrameLayout(app))
        // Drains activities started so far, so each nextStartedActivity below is the one started
        // by that button's click.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        for (id in listOf(R.id.mJunkClean, R.id.mImagesClean, R.id.mDeviceClean, R.id.mBatteryClean)) {
            view.findViewById<android.view.View>(id).performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(SplashAct::class.java.name, opened.component?.className)
            // Each of the four buttons opens the splash screen, carrying the notification's id 710
            // under mNotifyIdKey.
            assertEquals(710, opened.getIntExtra(mNotifyIdKey, -1))
        }
        startNotify(app)
        val started = shadowOf(app).nextStartedService
        assertEquals(CleanService::class.java.name, started.component?.className)
        // Creates the service from the intent startNotify sent and delivers one start with flags 0
        // and startId 1; the service then runs in the foreground with the same notification id
        // 710.
        val service = Robolectric.buildService(CleanService::class.java, started).create().startCommand(0, 1).get()
        assertEquals(710, shadowOf(service).lastForegroundNotificationId)
    }

    @Test
    fun reminderIsPostedOnlyWhenAllowedAndInTheBackgroundAndOpensTheSplash() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        appIn(RunningAppProcessInfo.IMPORTANCE_CACHED)
        // Three cases with the same id: denied while in the background posts nothing, granted
        // while in the foreground posts nothing, and only granted while cached posts it.
        sendMsgNotify(isUpdate = true, notifyId = 810)
        assertNull(nm.getNotification(810))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        appIn(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        sendMsgNotify(isUpdate = true, notifyId = 810)
        assertNull(nm.getNotification(810))
        appIn(RunningAppProcessInfo.IMPORTANCE_CACHED)
        sendMsgNotify(isUpdate = true, notifyId = 810)
        // Unwraps the PendingIntent to the intent it would send, so the tap target and extras can
        // be checked.
        val tap = shadowOf(nm.getNotification(810).contentIntent).savedIntent
        assertEquals(SplashAct::class.java.name, tap.component?.className)
        assertEquals(810, tap.getIntExtra(mNotifyIdKey, -1))
    }

    /**
     * Lists the notification prompts currently added to this screen.
     */
    private fun CleanerMainAct.prompts() = supportFragmentManager.fragments.filterIsInstance<SureNotifyDialog>()

    @Test
    fun systemRequestDeniedShowsThePromptWhoseButtonOpensTheAppsNotificationSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(CleanerMainAct::class.java).setup().get()
        // Gives the screen two seconds so its permission request has been made before it is read
        // back.
        idle(2)
        val request = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // Feeds the denial back as the system would, which is what leads to the in-app prompt.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle(1)
        // Drains earlier starts so the next started activity is the one opened by the confirm
        // button.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        main.prompts().single().binding!!.confirmButton.performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun cancellingThePromptSnoozesItForADayAndTheBackKeyShowsItAgain() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(CleanerMainAct::class.java).setup().get()
        // With permission denied, the first call shows the prompt instead of running the callback.
        main.notifyEnabled { }
        idle(1)
        main.prompts().single().binding!!.closeIcon.performClick()
        idle(1)
        var next = false
        // After a cancel, a call within the snooze goes straight to its callback without adding a
        // prompt.
        main.notifyEnabled { next = true }
        idle(1)
        assertTrue(next)
        assertEquals(0, main.prompts().size)
        // The back key shows the prompt even while it is snoozed.
        main.mainKeyDownBack()
        idle(1)
        main.prompts().single().binding!!.closeIcon.performClick()
        // Moves the stored cancel time back by 24·60·60·1000 = 86,400,000 ms, in the string form
        // millsToStr writes, so the day has passed and the next call prompts again.
        SPUtil.instance.put(mNotifyCancelKey, (System.currentTimeMillis() - 24 * 60 * 60 * 1000L).millsToStr())
        main.notifyEnabled { }
        idle(1)
        assertEquals(1, main.prompts().size)
    }

    @Test
    fun goingToTheBackgroundPostsTheLoopNotificationOnceWithinItsInterval() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // One of these five ids is posted for the loop notification.
        val loopIds = listOf(820, 620, 520, 420, 320)
        val main = Robolectric.buildActivity(CleanerMainAct::class.java).setup()
        idle(1)
        appIn(RunningAppProcessInfo.IMPORTANCE_CACHED)
        main.pause().stop()
        idle(1)
        // Exactly one loop notification appears on the first trip to the background.
        assertEquals(1, loopIds.count { nm.getNotification(it) != null })
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        main.restart().resume()
        idle(1)
        main.pause().stop()
        idle(1)
        // A second trip to the background within the interval posts none.
        assertEquals(0, loopIds.count { nm.getNotification(it) != null })
    }

    @Test
    fun reminder850IsPostedOnceADayAndTheRotationAndLoopGoOnAfterIt() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        appIn(RunningAppProcessInfo.IMPORTANCE_CACHED)
        // Sets the last reminder as posted 16·60·1000 = 960,000 ms ago, before the timer starts.
        CustomTimeHelper.lastDingNotifyTime = System.currentTimeMillis() - 16 * 60 * 1000L
        CustomTimeHelper().start()
        // Within six seconds reminder 850 is posted; five seconds later one of the next rotation's
        // ids is up, and five seconds after that one of the loop ids.
        idle(6)
        assertNotNull(nm.getNotification(850))
        idle(5)
        assertTrue(listOf(840, 540, 640).any { nm.getNotification(it) != null })
        idle(5)
        assertTrue(listOf(810, 610, 510, 410, 310).any { nm.getNotification(it) != null })
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(850)
        // After 850 is removed, thirty more seconds bring no new 850, since it goes out only once
        // a day.
        idle(30)
        assertNull(nm.getNotification(850))
    }

    @Test
    fun pushMessageStartsTheNotifyServiceAndTheWork() {
        idle(1)
        val work = WorkManager.getInstance(app)
        // Cancels and waits for the result, so the only unique work found later is the one
        // enqueued by the message.
        work.cancelUniqueWork(CleanNotifyWorker::class.java.name).result.get()
        // Drains earlier service starts, so the next started service is the one the message
        // starts.
        generateSequence { shadowOf(app).nextStartedService }.toList()
        val fcm = Robolectric.buildService(FCMTokenSer::class.java).create().get()
        // A message built from an empty Bundle is enough to start the service and the work.
        fcm.onMessageReceived(RemoteMessage(Bundle()))
        idle(1)
        assertEquals(CleanService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        val infos = work.getWorkInfosForUniqueWork(CleanNotifyWorker::class.java.name).get()
        // the greedy scheduler may already be running the periodic work when it is looked up
        assertTrue(infos.any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING })
    }
}
