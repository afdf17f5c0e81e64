package com.weldenex.myfilemanage.fireBase

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.weldenex.myfilemanage.base.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J18: the splash's remote config start; the hidden keys find no JSON in the defaults, so each config is a default instance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FireBaseUtilTest {
    @Test
    fun initFireBaseDataReadsTheDefaultsAndGoesOnTwice() {
        MyApplication.mApplicationContext = RuntimeEnvironment.getApplication()
        FireBaseUtil.initFireBase()
        val went = mutableListOf<Boolean>()
        FireBaseUtil.initFireBaseData(Robolectric.buildActivity(Activity::class.java).setup().get()) { went += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), went)
        assertEquals(FireBaseAdInfo(), FireBaseUtil.fireBaseAdInfo)
        assertEquals(FireBaseLtvInfo(), FireBaseUtil.getFireBaseLtvInfo())
        assertEquals(600 to 5, FireBaseUtil.mym_tim to FireBaseUtil.mymnwpus)
    }
}
