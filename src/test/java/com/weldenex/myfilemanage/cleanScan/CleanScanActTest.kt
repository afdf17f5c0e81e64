package com.weldenex.myfilemanage.cleanScan

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.cleanResult.CleanResultAct
import com.weldenex.myfilemanage.cleanScanResult.CleanScanResultAct
import com.weldenex.myfilemanage.extend.tbDip2px
import com.weldenex.myfilemanage.main.CleanerMainAct
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The scan screen: a timed progress, then the junk list (J3) or, with no file walk, the device result (J6). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CleanScanActTest {
    /** A media store holding no files: the scan's columns are hidden texts, which a real provider rejects. */
    class NoMedia : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection ?: emptyArray())
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        MyApplication.mApplicationContext = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(NoMedia::class.java, MediaStore.AUTHORITY)
    }

    private fun scanThenNext(type: CleanType, seconds: Long): Pair<CleanScanAct, String> {
        CleanerMainAct.cleanType = type
        val act = Robolectric.buildActivity(CleanScanAct::class.java).setup().windowFocusChanged(true).get()
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)
        return act to shadowOf(act).nextStartedActivity.component!!.className
    }

    @Test
    fun junkScanOpensTheJunkList() {
        assertEquals(CleanScanResultAct::class.java.name, scanThenNext(CleanType.CLEANPONE, 3).second)
    }

    @Test
    fun deviceScanSizesItsIconsThenOpensTheResult() {
        val (act, next) = scanThenNext(CleanType.DEVICEINFO, 20)
        assertEquals(140f.tbDip2px(), act.mBinding.scanIcon.layoutParams.width)
        assertEquals(280f.tbDip2px(), act.mBinding.scanLoadingIcon.layoutParams.width)
        assertEquals(CleanResultAct::class.java.name, next)
    }
}
