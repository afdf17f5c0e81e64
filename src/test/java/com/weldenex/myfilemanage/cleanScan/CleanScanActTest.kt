/*
 * Checks the scan step in two ways. getAllFile reads a media store (installed over real files by
 * MediaStoreOnDisk) into FileItemInfo rows. CleanScanAct's device scan sizes its icons and then
 * moves on to the result screen. The deviceFile, idle and next helpers come from the mediaFile
 * test package.
 */
package com.weldenex.myfilemanage.cleanScan

import android.os.Environment
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.cleanResult.CleanResultAct
import com.weldenex.myfilemanage.extend.tbDip2px
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.mediaFile.FileItemInfo
import com.weldenex.myfilemanage.mediaFile.MediaStoreOnDisk
import com.weldenex.myfilemanage.mediaFile.deviceFile
import com.weldenex.myfilemanage.mediaFile.getAllFile
import com.weldenex.myfilemanage.mediaFile.idle
import com.weldenex.myfilemanage.mediaFile.next
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The scan: the media store read into the junk list (J3), and the device scan with no file walk (J6). */
@RunWith(RobolectricTestRunner::class)
class CleanScanActTest {

    @Test
    fun theScanFilesEachFileOfTheMediaStoreAsJunkWithItsColumnsAndSkipsFolders() {
        MediaStoreOnDisk.install()
        // A 700-byte file whose timestamp is given in milliseconds.
        val file = deviceFile("Download/notes/a.txt", 700, 1_700_000_000_000L)
        CleanerMainAct.cleanType = CleanType.CLEANPONE
        val listed = CompletableFuture<List<FileItemInfo>>()
        // getAllFile reports through a callback. The future lets the test block on the result,
        // failing after 5 seconds.
        RuntimeEnvironment.getApplication().getAllFile { listed.complete(it) }

        val paths = listed.get(5, TimeUnit.SECONDS).map { it.mFilePath }
        assertEquals(emptyList<String>(), paths.filter { File(it).isDirectory })
        val item = listed.get().single { it.mFilePath == file.path }
        // The date is stored in seconds: 1_700_000_000_000 ms becomes 1_700_000_000.
        assertEquals(listOf("a.txt", 700L, 1_700_000_000L), listOf(item.mFileName, item.mFileSize, item.mDate))
        // Every regular file under Download on disk must appear once in the list, so none is
        // skipped and none is listed twice.
        assertEquals(File(Environment.getExternalStorageDirectory(), "Download").walkTopDown().filter { it.isFile }.count(),
            paths.count { it.contains("/Download/") })
    }

    @Test
    fun deviceScanSizesItsIconsThenOpensTheResult() {
        CleanerMainAct.cleanType = CleanType.DEVICEINFO
        val act = Robolectric.buildActivity(CleanScanAct::class.java).setup().windowFocusChanged(true).get()
        idle(20)
        // Both icons are sized from dp values: 140 for the icon and 280 for its loading ring.
        assertEquals(140f.tbDip2px(), act.mBinding.scanIcon.layoutParams.width)
        assertEquals(280f.tbDip2px(), act.mBinding.scanLoadingIcon.layoutParams.width)
        next(CleanResultAct::class.java)
    }
}
