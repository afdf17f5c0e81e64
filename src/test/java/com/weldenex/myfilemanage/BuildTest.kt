package com.weldenex.myfilemanage

import activity.BaseActivity
import android.app.Application
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build's resource pipeline: the app's and AppCompat's resources reach a screen under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildTest {
    @Test
    fun screenStartsWithTheAppTheme() {
        val act = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        assertEquals(Lifecycle.State.RESUMED, act.lifecycle.currentState)
        assertEquals("Phone Cleaner", act.getString(R.string.app_name))
    }
}
