/*
 * Starts the remote config read on a plain Activity and runs the main looper until it is idle. It
 * then checks that the callback ran twice, first with false and then with true. The values AdLimit
 * and FireBaseUtil hold must be the defaults: one unit for each ad kind, a turn of at least zero
 * for each listed site, a positive LTV threshold, and a loop interval and repeat count of 600 and
 * 5.
 */
package com.weldenex.myfilemanage.fireBase

import android.app.Activity
import android.os.Looper
import com.weldenex.myfilemanage.adNew.AdLimit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J18: the splash's remote config start reads the defaults MyApplication set: ad units, turns, LTV thresholds. */
@RunWith(RobolectricTestRunner::class)
class FireBaseUtilTest {
    @Test
    fun initFireBaseDataReadsTheDefaultsAndGoesOnTwice() {
        // Collects each callback argument in call order, so both the count and the order are
        // checked.
        val went = mutableListOf<Boolean>()
        FireBaseUtil.initFireBaseData(Robolectric.buildActivity(Activity::class.java).setup().get()) { went += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), went)
        val ads = AdLimit.getAdMoteInfo()!!
        assertEquals(listOf(1, 1, 1), listOf(ads.native.size, ads.interstitial.size, ads.splash.size))
        val sites = AdLimit.run { listOf(NA_home, NA_A2Result, NA_AResult, INT_Adone, INT_Jinru, INT_scanbackcha, INT_resultbackcha, OP_loading) }
        // getAdTrun must give a value of zero or more for every site listed above.
        assertTrue(sites.all { AdLimit.getAdTrun(it) >= 0 })
        assertTrue(FireBaseUtil.fireBaseLtvInfo!!.adLTV_OneDay_Top50Percent > 0)
        assertEquals(600 to 5, FireBaseUtil.loopNotifyInterval to FireBaseUtil.notifyRepeatCount)
    }
}
