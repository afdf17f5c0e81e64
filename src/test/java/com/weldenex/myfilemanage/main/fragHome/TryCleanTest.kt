/*
 * Runs the try clean from home without all-files access. The junk button brings up the permission
 * dialog, and its secondary button is the try. The test checks that cleanType becomes CLEANTRY,
 * then sets up the status screen from its started intent and lets twenty seconds pass. Finally
 * next() requires that the result screen was started.
 */
package com.weldenex.myfilemanage.main.fragHome

import android.view.View
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.cleanResult.CleanResultAct
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.dialog.SureFilePermissionDialog
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.mediaFile.allFilesAccess
import com.weldenex.myfilemanage.mediaFile.home
import com.weldenex.myfilemanage.mediaFile.idle
import com.weldenex.myfilemanage.mediaFile.next
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J8: the "try" clean from home's permission dialog, without all-files access. */
@RunWith(RobolectricTestRunner::class)
class TryCleanTest {

    @Test
    fun tryRunsTheCleanWithoutAScanToItsResult() {
        // Leaves the app-op at the device default, so the junk button shows the permission dialog
        // instead of the scan.
        allFilesAccess(false)
        val main = home()
        main.findViewById<View>(R.id.mJunkClean)!!.performClick()
        idle()
        // single() fails unless exactly one permission dialog is showing.
        main.supportFragmentManager.fragments.filterIsInstance<SureFilePermissionDialog>().single().binding!!.secondaryButton.performClick()
        idle()
        assertEquals(CleanType.CLEANTRY, CleanerMainAct.cleanType)
        Robolectric.buildActivity(CleanStatusAct::class.java, next(CleanStatusAct::class.java)).setup().windowFocusChanged(true)
        // Twenty seconds of looper time let the status screen run its clean and start the result
        // screen.
        idle(20)
        // Throws if no CleanResultAct intent was started, so this line is the test's last check.
        next(CleanResultAct::class.java)
    }
}
