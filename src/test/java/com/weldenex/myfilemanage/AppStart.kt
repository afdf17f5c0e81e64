package com.weldenex.myfilemanage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app in Robolectric from its launcher, as Android would start it, and prints each screen it reaches.
 * Not part of the test suite: `mvn -q test -Dtest=AppStart` (README).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        repeat(SCREENS) {
            val intent = next ?: return
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<out Activity>
            Robolectric.buildActivity(screen, intent).setup()
            println("screen: ${screen.simpleName}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            next = shadowOf(app).nextStartedActivity
        }
    }

    private companion object {
        const val SCREENS = 4
    }
}
