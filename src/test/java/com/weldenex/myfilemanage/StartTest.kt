/*
 * Drives the app's start-up, home, settings and background scheduling under Robolectric with the
 * app's own application class, checking which activities each step launches and what the screens
 * show. Each test builds activities with Robolectric, advances the main looper with idle() so
 * delayed work runs without real waiting, and drains the started-activity queue with started() to
 * see where control went. The @Before step fixes storage and memory so home's percentages are
 * known in advance. Several tests reset static state (click time, lifecycle counters, recommend
 * flags, clean type) because statics outlive a single test in the same process.
 */
package com.weldenex.myfilemanage

import android.Manifest
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Application
import android.app.job.JobScheduler
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.work.WorkManager
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.cleanResult.CleanResultAct
import com.weldenex.myfilemanage.cleanScan.CleanScanAct
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.extend.lastClickTime
import com.weldenex.myfilemanage.extend.mCleanTypeKey
import com.weldenex.myfilemanage.extend.mNotifyIdKey
import com.weldenex.myfilemanage.jua.BlankActivity
import com.weldenex.myfilemanage.listener.MyActivityLifecycleCallbacks
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.main.fragHome.FragHome
import com.weldenex.myfilemanage.main.fragSetting.FragSetting
import com.weldenex.myfilemanage.splash.SplashAct
import com.weldenex.myfilemanage.utils.ActManager
import com.weldenex.myfilemanage.work.CleanNotifyWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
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

/** J1 start, J2 home, J11 settings, J15 background starts (work, job, alarm), J20 activity lifecycle: the app as MyApplication joins it. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Read on every access rather than cached in a field, so each test gets the application
     * Robolectric built for it.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun deviceHasStorageAndMemory() {
        // 1000 blocks with 400 free and 400 available: 600 of 1000 used, which is the "60%" home
        // is expected to show for storage.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)
        // 4 GiB total and 1 GiB available leaves 3 of 4 used, the "75%" home is expected to show
        // for RAM.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        lastClickTime = 0L  // an earlier test's home resumed within the app's 500 ms double-tap filter
    }

    /**
     * Runs every main-looper task due within the span and advances the looper clock by that much,
     * so progress steps, countdowns and posted launches fire at once.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Pops started intents until the shadow returns null, so each call empties the queue. A bare
     * call (as in the settings and background tests) discards earlier launches so that later
     * checks see only new ones.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun splashRunsItsProgressThenOpensTheHomeScreen() {
        // Window focus is delivered after setup, so the splash runs with a focused window as it
        // would on a device.
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().windowFocusChanged(true).get()
        // Thirty seconds of looper time is enough for the progress to reach 100. The next check
        // expects exactly one launch, of home.
        idle(30)
        assertEquals(100, splash.mMode!!.process.value)
        assertEquals(listOf(CleanerMainAct::class.java.name), started().map { it.component?.className })
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aSplashRecreatedDuringItsProgressStillOpensTheHomeScreen() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().windowFocusChanged(true)
        idle(1)
        // recreate() tears down and rebuilds the activity partway through its progress. Focus is
        // given again to the new instance, and the later read goes through splash.get() because
        // the controller now holds that new instance.
        splash.recreate().windowFocusChanged(true)
        idle(30)
        assertEquals(100, splash.get().mMode!!.process.value)
        // A membership check rather than an exact list, so it holds however many launches the two
        // instances make between them.
        assertTrue(CleanerMainAct::class.java.name in started().map { it.component?.className })
    }

    @Test
    fun aNotificationTapRoutesTheSplashByItsCleanType() {
        // Zeroing the lifecycle counter and the permission flag makes this splash count as a fresh
        // foreground start.
        MyActivityLifecycleCallbacks.actCount = 0
        MyActivityLifecycleCallbacks.isRequestPermission = false
        // Launches the splash as a notification tap would, with a notify id and a clean type in
        // its extras, and runs it to the end. It returns the started classes as a set, so the
        // order of home and the routed screen does not matter.
        fun route(type: CleanType): Set<String?> {
            val tap = Intent(app, SplashAct::class.java).putExtra(mNotifyIdKey, 810).putExtra(mCleanTypeKey, type)
            val splash = Robolectric.buildActivity(SplashAct::class.java, tap).setup().windowFocusChanged(true)
            idle(30)
            splash.pause().stop()  // the app goes to the background: the next start routes to home again
            return started().map { it.component?.className }.toSet()
        }
        // A tap carrying ORGANIC_NO_PERMISSION_PHONE is expected to open the status screen, and
        // one carrying CLEANPONE the scan, each along with home.
        assertEquals(setOf(CleanerMainAct::class.java.name, CleanStatusAct::class.java.name), route(CleanType.ORGANIC_NO_PERMISSION_PHONE))
        assertEquals(setOf(CleanerMainAct::class.java.name, CleanScanAct::class.java.name), route(CleanType.CLEANPONE))
    }

    @Test
    fun homeShowsBothTabsAndTheDeviceFigures() {
        val main = Robolectric.buildActivity(CleanerMainAct::class.java).setup().get()
        idle(2)
        val frags = main.supportFragmentManager.fragments
        val home = frags.filterIsInstance<FragHome>().single()
        // Accepts the settings fragment either attached to the fragment manager or only held in
        // fragList, since the pager need not have attached its second page yet.
        assertNotNull(frags.filterIsInstance<FragSetting>().singleOrNull() ?: main.fragList[1])
        assertEquals("75%", home.mMode!!.mRamUsed.value)
        assertEquals("60%", home.mMode!!.mStorageUsed.value)
        assertEquals(false, home.mMode!!.isClean.value)
        assertTrue(home.mToolbar.paddingTop > 0)  // below the status bar
    }

    @Test
    fun finishedCleansShowAsDoneOnHome() {
        // Each screen below is built right after setting the static cleanType it should run for.
        // The home built last must then see all three jobs as done.
        CleanerMainAct.cleanType = CleanType.CLEANPONE
        val status = Robolectric.buildActivity(CleanStatusAct::class.java).setup().get()
        idle(1)
        // A non-zero rotation after one second shows the status icon's animation has started.
        assertNotEquals(0f, status.mBinding.statusIcon.rotation)
        CleanerMainAct.cleanType = CleanType.DEVICEINFO
        Robolectric.buildActivity(CleanResultAct::class.java).setup()
        CleanerMainAct.cleanType = CleanType.BATTERYINFO
        Robolectric.buildActivity(CleanResultAct::class.java).setup()
        val home = Robolectric.buildActivity(CleanerMainAct::class.java).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<FragHome>().single()
        assertEquals(listOf(true, true, true), home.mMode!!.run { listOf(isClean.value, isDevice.value, isBattery.value) })
    }

    @Test
    fun backOnHomeOffersTheRecommendationInsteadOfLeaving() {
        // The permission is granted and isShowRecommend is cleared, so the back press is expected
        // to open the recommendation dialog rather than finish.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Config.isShowRecommend = false
        val main = Robolectric.buildActivity(CleanerMainAct::class.java).setup().get()
        // onKeyDown returning true means the back press was consumed.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        idle(1)
        assertNotNull(main.mRecommendDialog)
        assertFalse(main.isFinishing)
    }

    @Test
    fun homeRecommendsAgainOnReturnFromAFeatureItOpened() {
        // Clears every recommend flag so that no feature counts as already recommended.
        Config.mAlreadyRecommend.keys.forEach { Config.mAlreadyRecommend[it] = false }
        val main = Robolectric.buildActivity(CleanerMainAct::class.java).setup()
        main.get().findViewById<View>(R.id.mDeviceClean)!!.performClick()
        idle(1)
        assertTrue(started().any { it.component?.className == CleanScanAct::class.java.name })
        // Pausing, setting the flag and then resuming acts out the user coming back to home from
        // the feature's result page.
        main.pause()
        Config.isShowRecommend = true  // the feature's result page, left by its back button
        main.resume()
        idle(1)
        assertNotNull(main.get().supportFragmentManager.fragments.filterIsInstance<FragHome>().single().mRecommendDialog)
    }

    @Test
    fun settingsShowTheVersionAndShareThroughAChooser() {
        val main = Robolectric.buildActivity(CleanerMainAct::class.java).setup().get()
        // Selecting page 1 of the pager brings up the settings fragment before the looper runs.
        main.mBinding.viewPager.currentItem = 1
        idle(2)
        val setting = main.fragList[1] as FragSetting
        assertEquals("1.0", setting.mBinding.aboutText.text.toString())
        // Drains launches so far, so that last() below is the share chooser.
        started()
        setting.onClick(setting.mBinding.shareLayout)
        val chooser = started().last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent sits inside the chooser as EXTRA_INTENT.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(share.action, share.type))
        // The shared text is expected to end with this app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(app.packageName))
        Thread.sleep(400)  // taps closer than 300 ms count as one
        setting.onClick(setting.mBinding.feedbackLayout)
        val rate = started().last()
        // The rate row is expected to open a VIEW intent addressed to the com.android.vending
        // package.
        assertEquals(listOf(Intent.ACTION_VIEW, "com.android.vending"), listOf(rate.action, rate.`package`))
        // nothing on the device can show the privacy page: the tap is dropped
        shadowOf(app).checkActivities(true)
        Thread.sleep(400)
        setting.onClick(setting.mBinding.languageLayout)
    }

    @Test
    fun applicationSetsGoingWorkJobAndAlarm() {
        // One second of idle lets any scheduling the application posted during start-up run before
        // the checks.
        idle(1)
        // The unique work is looked up by the worker's class name, and exactly one entry is
        // expected.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(CleanNotifyWorker::class.java.name).get()
        assertEquals(1, work.size)
        val jobs = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Exactly one pending job, and at least one alarm, are expected from the application
        // start.
        assertEquals(1, jobs.allPendingJobs.size)
        val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm())
    }

    @Test
    fun clearOtherFinishesAndDropsEveryOtherActivity() {
        val main = Robolectric.buildActivity(CleanerMainAct::class.java).setup().get()
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        // The activity to keep is matched by its simple class name.
        ActManager.instance.clearOther(CleanerMainAct::class.java.simpleName)
        assertEquals(listOf(false, true), listOf(main.isFinishing, splash.isFinishing))
        // After the call the tracked stack may hold nothing but the main activity.
        assertTrue(ActManager.instance.stack.all { it is CleanerMainAct })
    }

    @Test
    fun returningFromTheBackgroundReopensTheSplash() {
        MyActivityLifecycleCallbacks.actCount = 0
        MyActivityLifecycleCallbacks.isRequestPermission = false
        val first = Robolectric.buildActivity(BlankActivity::class.java).setup()
        // Pausing and stopping the only activity takes the app to the background. started() then
        // discards launches so far, and restarting the activity must launch exactly one splash.
        first.pause().stop()
        started()
        first.start()
        assertEquals(SplashAct::class.java.name, started().single().component?.className)
    }
}
