package com.weldenex.myfilemanage.adNew

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.fireBase.AdMoteInfo
import com.weldenex.myfilemanage.fireBase.AdTurnInfo
import com.weldenex.myfilemanage.fireBase.FireBaseAdInfo
import com.weldenex.myfilemanage.fireBase.FireBaseUtil
import com.weldenex.myfilemanage.utils.SPUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.lang.ref.WeakReference

/** J19: ads preloaded and shown through AdUtils and the pools; a refused show reports its code to the event server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdPoolsTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: Process
    private lateinit var store: File
    private lateinit var act: Activity
    private var closed: Boolean? = null

    @Before
    fun setUp() {
        MyApplication.mApplicationContext = RuntimeEnvironment.getApplication()
        SPUtil.instance.sp.edit().clear().commit()
        store = File(tmp.root, "events.jsonl")
        val java = File(System.getProperty("java.home"), "bin/java").path
        server = ProcessBuilder(java, "stubs/event-server/EventServer.java", "8765", store.path).redirectErrorStream(true).start()
        server.inputStream.bufferedReader().readLine()
        act = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.destroy()
        server.waitFor()
    }

    private fun configure(turn: Int = 0, ids: List<String> = listOf("ad-1")) {
        FireBaseUtil.fireBaseAdInfo = FireBaseAdInfo(ads = AdMoteInfo(ids, ids, ids, AdTurnInfo(INT_Adone = turn)))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun showInt() = AdUtils.showInt(WeakReference(act), AdLimit.INT_Adone) { closed = it }.also { idle() }

    /** Waits for the pool's failed-show event: the site and the code in one posted body. */
    private fun assertShowFailed(code: Int) {
        repeat(250) {
            idle()
            val bodies = if (store.exists()) store.readLines().map { Gson().fromJson(it, Map::class.java)["body"] as Map<*, *> } else listOf()
            if (bodies.any { it.containsValue(AdLimit.INT_Adone) && it.containsValue(code.toDouble()) }) return
            Thread.sleep(20)
        }
        throw AssertionError("no failed show with code $code")
    }

    @Test
    fun eachKindIsPreloadedAndShownThroughItsPool() {
        configure()
        AdUtils.preloadAllAds()
        idle()
        showInt()
        assertEquals(true, closed)
        closed = null
        AdUtils.showOp(WeakReference(act), AdLimit.OP_loading) { closed = it }
        idle()
        assertEquals(true, closed)
        val container = FrameLayout(act)
        val hold = View(act)
        AdUtils.showNative(WeakReference(act), container, AdLimit.NA_home, hold)
        assertTrue(container.getChildAt(0).findViewById<View>(R.id.mNativeAdView) is NativeAdView)
        assertEquals(View.GONE, hold.visibility)
    }

    @Test
    fun noConfiguredIdsFailsWithTheNoIdsCode() {
        configure(ids = listOf())
        showInt()
        assertEquals(false, closed)
        assertShowFailed(3)
    }

    @Test
    fun aSiteWaitsItsTurnGapBetweenShows() {
        configure(turn = 60)
        InterAdPool.preload()
        idle()
        showInt()
        assertEquals(true, closed)
        showInt()
        assertEquals(false, closed)
        assertShowFailed(5)
    }

    @Test
    fun thirtyClicksADayBlockFurtherShows() {
        configure()
        InterAdPool.preload()
        idle()
        showInt()
        assertEquals(true, closed)
        val now = System.currentTimeMillis()
        repeat(30) { AdLimit.addAdClickTime(AdLimit.AD_TYPE_INT, now - it) }
        showInt()
        assertEquals(false, closed)
        assertShowFailed(2)
    }
}
