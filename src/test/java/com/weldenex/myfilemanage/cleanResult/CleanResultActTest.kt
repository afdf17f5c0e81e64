/*
 * Tests the result screen with a plain Application, so MyApplication's own start-up does not run
 * and the test sets MyApplication.mApplicationContext itself. setUp turns off all-files access and
 * resets the recommend flags, the delete list and the preferences, so each test starts as if the
 * app had never been used. result() sets the static clean type, builds CleanResultAct and drains
 * the looper. The tests then click through the permission and recommend dialogs and check which
 * clean type is set and which screen is launched next.
 */
package com.weldenex.myfilemanage.cleanResult

import android.app.Application
import android.os.Build
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.cleanScan.CleanScanAct
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.dialog.SureCleanRecommendDialog
import com.weldenex.myfilemanage.dialog.SureFilePermissionDialog
import com.weldenex.myfilemanage.extend.cleanRamFormatter
import com.weldenex.myfilemanage.extend.cleanStorageFormatter
import com.weldenex.myfilemanage.http.phoneSize
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.mediaFile.FileItemInfo
import com.weldenex.myfilemanage.mediaFile.allFilesAccess
import com.weldenex.myfilemanage.utils.CleanFileManger
import com.weldenex.myfilemanage.utils.SPUtil
import app.ui.binding.DeviceBatteryBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import java.io.File
import java.util.concurrent.TimeUnit

/** The result screen: device panel (J6), the "try" clean from its permission dialog (J8), the recommendation (J9). */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class CleanResultActTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        MyApplication.mApplicationContext = app
        allFilesAccess(false)
        Config.mAlreadyRecommend.keys.forEach { Config.mAlreadyRecommend[it] = false }
        CleanFileManger.mDeleteList.clear()
        // commit() clears every preference at once, before the test runs.
        SPUtil.instance.sp.edit().clear().commit()
    }

    private fun result(type: CleanType): CleanResultAct {
        CleanerMainAct.cleanType = type
        return Robolectric.buildActivity(CleanResultAct::class.java).setup().get().also { looper.idle() }
    }

    @Test
    fun devicePanelShowsTheDeviceThenCollapses() {
        val act = result(CleanType.DEVICEINFO)
        val b = act.mBinding as DeviceBatteryBinding
        assertEquals(View.VISIBLE, b.mDeviceMsgContainer.visibility)
        // Each device row must show the matching Build field or formatted value, in this order.
        assertEquals(
            listOf(Build.DEVICE, Build.MODEL, Build.VERSION.RELEASE, Build.CPU_ABI, cleanRamFormatter, cleanStorageFormatter, phoneSize),
            listOf(b.mDeviceName, b.mDeviceModel, b.mDeviceVersion, b.mDeviceCpu, b.mDeviceRam, b.mDeviceStorage, b.mDeviceScreen).map { it.text.toString() })
        assertTrue(Config.mAlreadyRecommend[CleanType.DEVICEINFO]!!)
        // The device job being done is expected to be saved as a string preference ending in
        // ":true".
        assertTrue(SPUtil.instance.sp.all.values.any { it is String && it.endsWith(":true") })
        // the 3-second countdown closes the panel
        looper.idleFor(4, TimeUnit.SECONDS)
        assertEquals(0, b.rightPanel.layoutParams.height)
    }

    @Test
    fun tryCleanFromThePermissionDialogDeletesNothingLeftFromAnEarlierClean() {
        // A 2048-byte file left in the delete list as if from an earlier clean, before the result
        // screen opens.
        val file = File(app.getExternalFilesDir(null), "left.bin").apply { writeBytes(ByteArray(2048)) }
        CleanFileManger.mDeleteList.add(FileItemInfo().apply { mFilePath = file.path; mFileSize = 2048 })
        val act = result(CleanType.CLEANPONE)
        // The freed size shown is that file's 2048 bytes, formatted the way the platform Formatter
        // does it.
        assertEquals(Formatter.formatFileSize(app, 2048), act.mMode!!.freeSize.value)

        act.findViewById<View>(R.id.mCleanImg)!!.performClick()
        looper.idle()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<SureFilePermissionDialog>().single()
        // The secondary button is the "try" choice. It switches the clean type to CLEANTRY and
        // opens the status screen.
        dialog.binding!!.secondaryButton.performClick()
        looper.idle()
        assertEquals(CleanType.CLEANTRY, CleanerMainAct.cleanType)
        assertEquals(CleanStatusAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        // Running the status screen for CLEANTRY must leave the queued file on disk.
        Robolectric.buildActivity(CleanStatusAct::class.java).setup()
        assertTrue(file.exists())
    }

    @Test
    fun closingThePermissionDialogRecommendsTheFirstJobNotDoneAndRunsIt() {
        val act = result(CleanType.DEVICEINFO)
        act.findViewById<View>(R.id.mJunkClean)!!.performClick()
        looper.idle()
        // Tapping the dialog's app icon closes it, and the recommend dialog takes its place.
        act.supportFragmentManager.fragments.filterIsInstance<SureFilePermissionDialog>().single().binding!!.appIcon.performClick()
        looper.idle()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<SureCleanRecommendDialog>().single()
        // With the device job marked done, the battery job is the first one expected to be
        // recommended.
        assertEquals(CleanType.BATTERYINFO, dialog.cleanType)
        // createdFromResId tells which mipmap the recommend icon was loaded from.
        assertEquals(R.mipmap.icon_recommend_battery, shadowOf(dialog.binding!!.closeIcon.drawable).createdFromResId)
        // Tapping try sets the recommended job as the clean type and launches its scan.
        dialog.binding!!.tryButton.performClick()
        looper.idle()
        assertEquals(CleanType.BATTERYINFO, CleanerMainAct.cleanType)
        assertEquals(CleanScanAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }
}
