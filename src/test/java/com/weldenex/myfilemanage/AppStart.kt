package com.weldenex.myfilemanage

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.NotificationManager
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.os.Process
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/**
 * Runs the app in Robolectric from its launcher, as Android would start it, and prints each screen it reaches;
 * then sends it to the background twice and prints the notifications each spell posts.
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
        val screens = ArrayList<ActivityController<out Activity>>()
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
            screens += Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true)
            println("screen: ${screen.simpleName}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { next.addLast(it) }
        }
        // the user allows notifications, then leaves the app (its process cached) and comes back, twice
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val nm = app.getSystemService(NotificationManager::class.java)
        val (done, open) = screens.partition { it.get().isFinishing }
        done.forEach { it.pause().stop().destroy() }  // finished screens leave, as on a device
        repeat(2) {
            val before = nm.activeNotifications.map { it.id }
            shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(RunningAppProcessInfo().apply {
                pid = Process.myPid(); processName = app.packageName; importance = RunningAppProcessInfo.IMPORTANCE_CACHED
            }))
            open.forEach { it.pause().stop() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            println("background: notifications posted ${nm.activeNotifications.map { it.id } - before.toSet()}")
            open.forEach { it.restart().resume() }
        }
    }

    private companion object {
        const val SCREENS = 6
    }
}
