package com.weldenex.myfilemanage.http

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/** The event server stand-in, started as the README says, keeps what the app's Api posts and answers from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventServerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun keepsAPostedEventAndAnswersFromWhatItKept() {
        val store = File(tmp.root, "events.jsonl")
        val java = File(System.getProperty("java.home"), "bin/java").path
        val server = ProcessBuilder(java, "stubs/event-server/EventServer.java", "0", store.path)
            .redirectErrorStream(true).start()
        try {
            val url = Regex("http://\\S+/").find(server.inputStream.bufferedReader().readLine())!!.value
            val api = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
                .create(Api::class.java)
            runBlocking {
                api.uploadAdData(mapOf("event_name" to "clean_done"))
                assertEquals(1, api.setKeyBean(mapOf("push_token" to "t1")).code)
            }
            val kept = store.readLines().map { it.replace(Regex(""""at":\d+"""), """"at":0""") }
            assertEquals(
                listOf(
                    """{"api":"uploadAdData","at":0,"body":{"event_name":"clean_done"}}""",
                    """{"api":"setKeyBean","at":0,"body":{"push_token":"t1"}}"""
                ), kept
            )
        } finally {
            server.destroy()
        }
    }
}
