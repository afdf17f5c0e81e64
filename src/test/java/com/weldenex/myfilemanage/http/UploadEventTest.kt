/*
 * Checks the Room cache of unsent events through the public upload calls. With no server running,
 * an event is cached; with the stub server started, upLoadRoomData sends a saved row and removes
 * it, and a later event still goes out. A third test sends the token and the waiting rows offline
 * and catches any uncaught exception from other threads. until polls with the main looper idled,
 * reading the Room rows through cached() and the server's request file through kept().
 */
package com.weldenex.myfilemanage.http

import android.os.Looper
import com.weldenex.myfilemanage.extend.saveData
import com.weldenex.myfilemanage.utils.RoomUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/** J17: an event that can't be sent waits in Room; upLoadRoomData sends the waiting rows and drops them. Offline, neither the push token (J16) nor the resend stops the app. */
@RunWith(RobolectricTestRunner::class)
class UploadEventTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Started only by the test that needs it, and stopped in tearDown.
     */
    private var server: Process? = null
    private val store by lazy { File(tmp.root, "events.jsonl") }

    @After
    fun tearDown() {
        server?.apply { destroy(); waitFor() }
    }

    /**
     * Blocks on the DAO's getAll(0) so rows can be read from plain test code.
     */
    private fun cached() = runBlocking { RoomUtil.db.adCacheDao.getAll(0) }

    private fun kept() = if (store.exists()) store.readLines() else listOf()

    /**
     * Idles the main looper and checks, up to 500 times with 20 ms sleeps (about ten seconds of
     * real time), then fails with the given text.
     */
    private fun until(what: String, cond: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    @Test
    fun anEventTheServerNeverGetsIsKeptInRoom() {
        // No server is running in this test, so the send fails and the event is expected in the
        // cache.
        UploadEventUtil.instance.uploadCustomEvent("x")
        until("event x not cached") { cached().any { it.msg.contains("\"x\"") } }
    }

    @Test
    fun cachedRowsAreResentWithTheirRevenueAsWrittenAndDropped() {
        // Writes the row straight into Room, as a failed send would.
        runBlocking { saveData(mapOf("event" to "x", Constant.PROPERTIES to mapOf(Constant.REVENUE_MICROS to 250000L))) }
        val java = File(System.getProperty("java.home"), "bin/java").path
        server = ProcessBuilder(java, "stubs/event-server/EventServer.java", "8765", store.path).redirectErrorStream(true).start()
        server!!.inputStream.bufferedReader().readLine()
        UploadEventUtil.instance.upLoadRoomData()
        until("row not resent and dropped") {
            // The text must contain 250000 followed by a closing brace, so the revenue has to come
            // back as the whole number written, not as 250000.0, and the row must be gone from
            // Room.
            kept().any { "uploadDataBase" in it && "\"revenue_micros\":250000}" in it } && cached().none { "\"x\"" in it.msg }
        }
        // the resend ends its own coroutine, not the shared scope: a later event still goes out, named, its properties apart
        UploadEventUtil.instance.uploadCustomEvent("y", mapOf("k" to "v"))
        until("later event not sent") { kept().any { "uploadAdData" in it && "\"event_name\":\"y\",\"properties\":{\"k\":\"v\"}" in it } }
    }

    @Test
    fun offlineTheTokenAndTheWaitingEventsLeaveTheAppRunning() {
        runBlocking { saveData(mapOf("event" to "x")) }
        val crash = AtomicReference<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Swaps in a handler that records uncaught exceptions from any thread; the original
        // handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash.set(e) }
        try {
            UploadEventUtil.instance.uploadToken()
            UploadEventUtil.instance.upLoadRoomData()
            // One hundred rounds of idling with 20 ms sleeps, about two seconds, give both calls
            // time to fail before the check.
            repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertNull(crash.get())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
