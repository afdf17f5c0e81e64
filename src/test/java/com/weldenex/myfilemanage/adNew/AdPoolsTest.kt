/*
 * Runs the app's ad code under Robolectric, through the splash-to-home flow and through the ad
 * classes directly. It checks four things: show counting and the daily cap, reporting of revenue
 * thresholds, that a shown and closed ad is spent, and that a native ad awaited from two units is
 * shown only once. Results are read from AdLimit's counters and from log lines captured by
 * ShadowLog. PaidEventStandIn.valueMicros sets what each paid event reports, and @After sets it
 * back to zero so later tests earn nothing.
 */
package com.weldenex.myfilemanage.adNew

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.PaidEventStandIn
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.fireBase.AdMoteInfo
import com.weldenex.myfilemanage.fireBase.FireBaseAdInfo
import com.weldenex.myfilemanage.fireBase.FireBaseUtil
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.splash.SplashAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import java.lang.ref.WeakReference
import java.time.Duration

/** J19: ads as the app runs them from its remote-config defaults: show counts and caps, revenue reporting. */
@RunWith(RobolectricTestRunner::class)
class AdPoolsTest {
    @Before
    fun deviceHasStorageAndMemory() {
        val app = RuntimeEnvironment.getApplication()
        // The same fixed storage and memory figures as the start tests, so home can compute its
        // device figures.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
    }

    @After
    fun earnNothing() {
        PaidEventStandIn.valueMicros = 0
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The splash reads the defaults, preloads each kind and shows its open ad; then home shows its native ad. */
    private fun startToHome(): CleanerMainAct {
        Robolectric.buildActivity(SplashAct::class.java).setup().windowFocusChanged(true)
        idle(30)
        // Two more seconds of looper time let home load and show its native ad before the test
        // clicks anything.
        return Robolectric.buildActivity(CleanerMainAct::class.java).setup().windowFocusChanged(true).get().also { idle(2) }
    }

    @Test
    fun anInterstitialFromHomeIsCountedAndTheDailyCapRefusesTheNext() {
        val device = startToHome().findViewById<View>(R.id.mDeviceClean)
        val now = System.currentTimeMillis()
        // Records 79 interstitial shows within the last second, each with its own timestamp
        // (now-1000, now-1001, …). The next shown ad makes 80.
        repeat(79) { AdLimit.addAdShowTime(AdLimit.INT_Adone, now - 1000 - it) }
        device.performClick()
        idle(2)
        // The first tap shows an ad, raising the 24-hour count from 79 to 80.
        assertEquals(80, AdLimit.getAdShowCountIn24(AdLimit.AD_TYPE_INT))
        device.performClick()
        idle(2)
        // At 80 the second tap shows nothing, so the count stays at 80 and the test expects 80 to
        // be the cap.
        assertEquals(80, AdLimit.getAdShowCountIn24(AdLimit.AD_TYPE_INT))
    }

    @Test
    fun paidEventsAddUpTheDaysRevenueAndReportTheThresholdItReaches() {
        // 250,000 micros is 0.25 per paid event: 0.25 after the open ad, 0.5 after home's native
        // ad.
        PaidEventStandIn.valueMicros = 250_000
        startToHome()
        val logged = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // the defaults' thresholds: the open ad's 0.25 reaches 0.2; with home's native ad the day's 0.5 reaches 0.5
        assertTrue(logged.any { it.contains(Regex("=0\\.2[,}]")) })
        assertTrue(logged.any { it.contains(Regex("=0\\.5[,}]")) })
    }

    @Test
    fun anInterstitialOrOpenAdShownAndClosedIsSpent() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each ad is preloaded on its own, and one second of idle lets both loads finish before
        // they are shown.
        val inter = AdInterMob(act, "inter").apply { preload() }
        val open = AdOpenMob(act, "open").apply { preload() }
        idle(1)
        inter.show(WeakReference(act), AdLimit.INT_Adone)
        open.show(WeakReference(act), AdLimit.OP_loading)
        idle(1)
        // After show and close, neither ad may still be ready, so each must be loaded again before
        // its next show.
        assertFalse(inter.isReady() || open.isReady())
    }

    @Test
    fun aNativeAdAwaitedFromTwoUnitsIsShownOnce() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the pool as the app's start finds it: no native ad left ready by an earlier test of the class
        (NativeAdPool::class.java.getDeclaredField("nativeAdList").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        val units = AdMoteInfo(native = listOf("native-a", "native-b"))
        // Both halves of the ad config get the same two native units, so the request can be
        // answered from either.
        FireBaseUtil.fireBaseAdInfo = FireBaseAdInfo(units, units)
        NativeAdPool.showNativeAd(WeakReference(act), FrameLayout(act), AdLimit.NA_AResult)
        idle(1)
        // Exactly one "showSucc" line from the native ad class: only one ad reaches the container
        // even though two units answer.
        assertEquals(1, ShadowLog.getLogsForTag("AdNativeMob").count { it.msg.endsWith("showSucc") })
    }
}
