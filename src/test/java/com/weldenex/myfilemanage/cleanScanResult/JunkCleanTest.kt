package com.weldenex.myfilemanage.cleanScanResult

import android.app.Activity
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.cleanResult.CleanResultAct
import com.weldenex.myfilemanage.cleanScan.CleanScanAct
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.dialog.SureFilePermissionDialog
import com.weldenex.myfilemanage.mediaFile.allFilesAccess
import com.weldenex.myfilemanage.mediaFile.MediaStoreOnDisk
import com.weldenex.myfilemanage.mediaFile.awaitScanned
import com.weldenex.myfilemanage.mediaFile.daysAgo
import com.weldenex.myfilemanage.mediaFile.deviceFile
import com.weldenex.myfilemanage.mediaFile.home
import com.weldenex.myfilemanage.mediaFile.idle
import com.weldenex.myfilemanage.mediaFile.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J3 as a new user runs it from home: all-files access, the media store scan, grouped results, delete, result. */
@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {

    @Test
    fun junkCleanAsksForAccessScansTheMediaStoreGroupsAndDeletes() {
        MediaStoreOnDisk.install()
        allFilesAccess(false)
        val cache = deviceFile("Download/a.log", 500, daysAgo(10))
        val residual = deviceFile("Download/old/c.bin", 5000, daysAgo(70))
        deviceFile("d.bin", 500)
        val main = home()

        // no access yet: the dialog; "Allow" opens this app's all-files access page, where the user allows it
        main.findViewById<View>(R.id.mJunkClean)!!.performClick()
        idle()
        main.supportFragmentManager.fragments.filterIsInstance<SureFilePermissionDialog>().single().binding!!.actionButton.performClick()
        val settings = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.action != null }
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        assertEquals(Uri.parse("package:${main.packageName}"), settings.intent.data)
        allFilesAccess(true)
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        idle()

        Robolectric.buildActivity(CleanScanAct::class.java, next(CleanScanAct::class.java)).setup().windowFocusChanged(true)
        awaitScanned(cache, residual)
        idle(3)
        val result = Robolectric.buildActivity(CleanScanResultAct::class.java, next(CleanScanResultAct::class.java)).setup().get()
        val model = result.mBinding.model!!
        // small files older than 7 days are cache, files older than 60 days residual; folders are no rows of it
        assertEquals(listOf(cache.path), model.mTempOther.child.map { it.mFilePath })
        assertEquals(listOf(residual.path), model.mTempResidual.child.map { it.mFilePath })

        val list = result.mBinding.expandableList
        list.expandableListAdapter.getGroupView(1, false, null, list).findViewById<View>(R.id.mParentCheck)!!.performClick()
        idle(1)
        result.findViewById<View>(R.id.mResultClean)!!.performClick()
        Robolectric.buildActivity(CleanStatusAct::class.java, next(CleanStatusAct::class.java)).setup().windowFocusChanged(true)
        assertFalse(residual.exists())
        assertTrue(cache.exists())
        idle(20)
        next(CleanResultAct::class.java)
    }
}
