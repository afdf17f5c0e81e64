/*
 * Runs the junk clean end to end over files on disk behind a media store: the home tap, the
 * all-files access dialog and the settings round trip, the scan, the grouped result list, deleting
 * one checked group, and the final result. A second test checks the total's number and unit under
 * a French locale. A third pauses the status screen as its success animation starts and checks
 * that the result still opens after resume. State moves between screens through statics such as
 * CleanerMainAct.cleanType and CleanFileManger.mJunkList.
 */
package com.weldenex.myfilemanage.cleanScanResult

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.cleanResult.CleanResultAct
import com.weldenex.myfilemanage.cleanScan.CleanScanAct
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.dialog.SureFilePermissionDialog
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.mediaFile.FileItemInfo
import com.weldenex.myfilemanage.mediaFile.allFilesAccess
import com.weldenex.myfilemanage.mediaFile.MediaStoreOnDisk
import com.weldenex.myfilemanage.mediaFile.awaitScanned
import com.weldenex.myfilemanage.mediaFile.daysAgo
import com.weldenex.myfilemanage.mediaFile.deviceFile
import com.weldenex.myfilemanage.mediaFile.home
import com.weldenex.myfilemanage.mediaFile.idle
import com.weldenex.myfilemanage.mediaFile.next
import com.weldenex.myfilemanage.utils.CleanFileManger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J3 as a new user runs it from home: all-files access, the media store scan, grouped results, delete, result. */
@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {

    @Test
    fun junkCleanAsksForAccessScansTheMediaStoreGroupsAndDeletes() {
        MediaStoreOnDisk.install()
        allFilesAccess(false)
        // One file 10 days old, one 70 days old, and one at the storage root, so each junk group
        // has a known member.
        val cache = deviceFile("Download/a.log", 500, daysAgo(10))
        val residual = deviceFile("Download/old/c.bin", 5000, daysAgo(70))
        deviceFile("d.bin", 500)
        val main = home()

        // no access yet: the dialog; "Allow" opens this app's all-files access page, where the user allows it
        main.findViewById<View>(R.id.mJunkClean)!!.performClick()
        idle()
        main.supportFragmentManager.fragments.filterIsInstance<SureFilePermissionDialog>().single().binding!!.actionButton.performClick()
        // Skips any started-for-result intent without an action and takes the first settings
        // request.
        val settings = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.action != null }
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        assertEquals(Uri.parse("package:${main.packageName}"), settings.intent.data)
        // Access is granted before the result comes back as RESULT_CANCELED, so the scan must
        // follow from the access state itself and not from the result code.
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
        // a group header recycled for another group shows that group's icon
        val header = list.expandableListAdapter.getGroupView(0, false, null, list)
        list.expandableListAdapter.getGroupView(2, false, header, list)
        assertEquals(R.drawable.icon_clean_result_other, shadowOf(header.findViewById<ImageView>(R.id.mGroupImg)!!.drawable).createdFromResId)
        // Checking group 1 selects the residual group. Only its file is deleted, and the cache
        // file stays.
        list.expandableListAdapter.getGroupView(1, false, null, list).findViewById<View>(R.id.mParentCheck)!!.performClick()
        idle(1)
        result.findViewById<View>(R.id.mResultClean)!!.performClick()
        Robolectric.buildActivity(CleanStatusAct::class.java, next(CleanStatusAct::class.java)).setup().windowFocusChanged(true)
        // The deletion has already happened by the time the status screen is built and focused.
        assertFalse(residual.exists())
        assertTrue(cache.exists())
        idle(20)
        next(CleanResultAct::class.java)
    }

    @Test
    @Config(qualifiers = "fr")  // French writes a narrow no-break space between a size and its unit
    fun theTotalShowsItsNumberAndUnitApartInFrench() {
        // One 5000-byte residual file placed straight into the junk list, with its date in
        // seconds.
        CleanFileManger.mJunkList = arrayListOf(FileItemInfo().apply { mFilePath = "/old/c.bin"; mFileSize = 5000; mDate = daysAgo(70) / 1000 })
        val model = Robolectric.buildActivity(CleanScanResultAct::class.java).setup().get().mBinding.model!!
        // Under French, 5000 bytes is expected as the number "5,00" and the unit "ko", held in
        // separate fields.
        assertEquals(listOf("5,00", "ko"), listOf(model.mTotalSize.value, model.mTotalSizeUnit.value))
    }

    @Test
    fun leavingTheStatusScreenAsItsSuccessAnimationStartsStillOpensTheResultOnReturn() {
        CleanerMainAct.cleanType = CleanType.CLEANPONE
        val status = Robolectric.buildActivity(CleanStatusAct::class.java).setup().windowFocusChanged(true)
        // Pauses the status activity the moment its animation starts, so the success is reached
        // while the screen is not in the foreground.
        status.get().mBinding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) { status.pause() }
        })
        idle(20)
        assertTrue(status.get().mMode!!.cleanSuccess.value!!)
        // After resume, the pending move to the result screen must still happen.
        status.resume()
        idle(20)
        next(CleanResultAct::class.java)
    }
}
