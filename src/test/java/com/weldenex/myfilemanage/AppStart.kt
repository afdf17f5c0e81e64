package com.weldenex.myfilemanage

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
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
        // the host device: storage and memory to report, a window in focus
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        val next = ArrayDeque(listOfNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)))
        var shown = 0
        while (next.isNotEmpty() && shown++ < SCREENS) {
            val intent = next.removeFirst()
            val name = intent.component?.className
            if (name == null) {
                println("opens: ${intent.action}")
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(name) as Class<out Activity>
            Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true)
            println("screen: ${screen.simpleName}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { next.addLast(it) }
        }
    }

    private companion object {
        const val SCREENS = 6
    }
}
