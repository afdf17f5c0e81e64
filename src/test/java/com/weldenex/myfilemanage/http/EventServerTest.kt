/*
 * Runs the stub event server as a separate JVM on port 8765, where it appends each request it gets
 * to a temporary file as one JSON line. It then launches SplashAct with window focus and polls the
 * file until it holds two events: a session event whose body keys equal getSessionEventMap's keys,
 * and an ad paid event for the open ad at OP_loading. The server is destroyed and waited for in
 * finally, whether the check passes or fails.
 */
package com.weldenex.myfilemanage.http

import android.os.Looper
import com.google.gson.Gson
import com.weldenex.myfilemanage.adNew.AdLimit
import com.weldenex.myfilemanage.splash.SplashAct
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** J17/J19: with the event server running (as the README starts it), the splash's events reach it. */
@RunWith(RobolectricTestRunner::class)
class EventServerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theSplashSendsTheSessionEventAndItsOpenAdsPaidEvent() {
        val store = File(tmp.root, "events.jsonl")
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Merging stderr into stdout lets one reader see all server output.
        val server = ProcessBuilder(java, "stubs/event-server/EventServer.java", "8765", store.path)
            .redirectErrorStream(true).start()
        try {
            // Blocks until the server prints its first line, before the splash runs and sends
            // anything.
            server.inputStream.bufferedReader().readLine()
            Robolectric.buildActivity(SplashAct::class.java).setup().windowFocusChanged(true)
            val session = getSessionEventMap().keys
            // Allows at most 400 rounds, each advancing the looper 100 ms (40 s of looper time in
            // all) and sleeping 20 ms of real time, because requests go out on other threads.
            repeat(400) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val sent = if (store.exists()) store.readLines().map { Gson().fromJson(it, Map::class.java) } else listOf()
                // Only requests whose api is uploadAdData count; their body holds the event
                // itself.
                val bodies = sent.filter { it["api"] == "uploadAdData" }.map { it["body"] as Map<*, *> }
                val paid = bodies.filter { it[Constant.EVENTNAME] == UploadEventUtil.mAdPaidEvent }
                    .map { it[Constant.PROPERTIES] as Map<*, *> }
                // The session event matches by the exact set of its keys, not by their values.
                if (bodies.any { it.keys == session } &&
                    paid.any { it[Constant.ADLOCATION] == AdLimit.OP_loading && it[Constant.ADTYPE] == AdLimit.AD_TYPE_OP }
                ) return
                Thread.sleep(20)
            }
            // Reached only when neither early return happened within the 400 rounds.
            throw AssertionError("no session event or no paid event of the open ad")
        } finally {
            server.destroy()
            server.waitFor()
        }
    }
}
