/*
 * Builds each of 19 activities under a plain Application, so the app's own application class is
 * not created, and drives it to RESUMED. It then drains every activity start it made and checks
 * their count against the map. Each start must be implicit, with no component and a non-null
 * action.
 */
package com.weldenex.myfilemanage.jua

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.weldenex.myfilemanage.bna.*
import com.weldenex.myfilemanage.opa.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The 19 activities in jua/, bna/, opa/: each starts and fires its implicit intents (hidden actions, no component), or none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrampolineActivitiesTest {
    /**
     * The number of activity starts expected from each screen's setup; zero means it starts none.
     */
    private val starts = mapOf<Class<out AppCompatActivity>, Int>(
        AlarmsActivity::class.java to 4, BlankActivity::class.java to 0, SecondActivity::class.java to 1,
        FirstPageActivity::class.java to 3, SecondPageActivity::class.java to 0, ThirdPageActivity::class.java to 0,
        DoubleLaunchActivity::class.java to 2, FourLaunchActivity::class.java to 4, LaunchSequenceActivity::class.java to 4,
        MultiVersionCheckPageActivity::class.java to 0, PlainPageActivity::class.java to 0, QuadLaunchActivity::class.java to 4,
        SimplePageActivity::class.java to 0, SingleLaunchActivity::class.java to 1, SixLaunchActivity::class.java to 6,
        StaticPageActivity::class.java to 0, TripleLaunchActivity::class.java to 3,
        VersionAndAlarmsPageActivity::class.java to 0, VersionCheckPageActivity::class.java to 0,
    )

    @Test
    fun eachStartsAndFiresItsImplicitIntents() = starts.forEach { (type, count) ->
        val act = Robolectric.buildActivity(type).setup().get()
        // Every assertion takes the class's simple name as its message, so a failure names the
        // activity.
        assertEquals(type.simpleName, Lifecycle.State.RESUMED, act.lifecycle.currentState)
        // Reads starts until the shadow returns null, so fired holds every start made during
        // setup.
        val fired = generateSequence { shadowOf(act).nextStartedActivity }.toList()
        assertEquals(type.simpleName, count, fired.size)
        fired.forEach { intent: Intent ->
            assertNull(type.simpleName, intent.component)
            assertNotNull(type.simpleName, intent.action)
        }
    }
}
