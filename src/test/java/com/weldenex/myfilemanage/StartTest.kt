package com.weldenex.myfilemanage

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.work.WorkManager
import com.weldenex.myfilemanage.jua.BlankActivity
import com.weldenex.myfilemanage.listener.MyActivityLifecycleCallbacks
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.main.fragHome.FragHome
import com.weldenex.myfilemanage.main.fragSetting.FragSetting
import com.weldenex.myfilemanage.splash.SplashAct
import com.weldenex.myfilemanage.work.CleanNotifyWorker
import org.junit.Assert.assertEquals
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
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun deviceHasStorageAndMemory() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun splashRunsItsProgressThenOpensTheHomeScreen() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().windowFocusChanged(true).get()
        idle(30)
        assertEquals(100, splash.mMode!!.process.value)
        assertTrue(started().any { it.component?.className == CleanerMainAct::class.java.name })
        assertTrue(splash.isFinishing)
    }

    @Test
    fun homeShowsBothTabsAndTheDeviceFigures() {
        val main = Robolectric.buildActivity(CleanerMainAct::class.java).setup().get()
        idle(2)
        val frags = main.supportFragmentManager.fragments
        val home = frags.filterIsInstance<FragHome>().single()
        assertNotNull(frags.filterIsInstance<FragSetting>().singleOrNull() ?: main.fragList[1])
        assertTrue(home.mMode!!.mRamUsed.value!!.endsWith("%"))
        assertTrue(home.mMode!!.mStorageUsed.value!!.endsWith("%"))
        assertEquals(false, home.mMode!!.isClean.value)
    }

    @Test
    fun settingsShowTheVersionAndShareThroughAChooser() {
        val main = Robolectric.buildActivity(CleanerMainAct::class.java).setup().get()
        main.mBinding.viewPager.currentItem = 1
        idle(2)
        val setting = main.fragList[1] as FragSetting
        assertEquals("1.0", setting.mBinding.aboutText.text.toString())
        started()
        setting.onClick(setting.mBinding.shareLayout)
        assertEquals(Intent.ACTION_CHOOSER, started().last().action)
    }

    @Test
    fun applicationSetsGoingWorkJobAndAlarm() {
        idle(1)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(CleanNotifyWorker::class.java.name).get()
        assertEquals(1, work.size)
        val jobs = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        assertEquals(1, jobs.allPendingJobs.size)
        val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm())
    }

    @Test
    fun returningFromTheBackgroundReopensTheSplash() {
        MyActivityLifecycleCallbacks.actCount = 0
        MyActivityLifecycleCallbacks.isRequestPermission = false
        val first = Robolectric.buildActivity(BlankActivity::class.java).setup()
        first.pause().stop()
        started()
        first.start()
        assertEquals(SplashAct::class.java.name, started().single().component?.className)
    }
}
