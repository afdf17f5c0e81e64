package com.weldenex.myfilemanage.cleanScanResult

import android.app.Application
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.mediaFile.FileItemInfo
import com.weldenex.myfilemanage.utils.CleanFileManger
import com.weldenex.myfilemanage.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/** J3: scan result groups, selection, clean (files deleted, clean flag stored). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JunkCleanTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MyApplication.mApplicationContext = app
        CleanerMainAct.cleanType = CleanType.CLEANPONE
        CleanFileManger.mJunkList.clear()
        CleanFileManger.mDeleteList.clear()
        SPUtil.instance.sp.edit().clear().commit()
    }

    /** A real file of [size] bytes, dated [days] ago as the MediaStore scan would (seconds). */
    private fun junk(name: String, days: Long, size: Int) = FileItemInfo().apply {
        val file = File(app.getExternalFilesDir(null), name).apply { writeBytes(ByteArray(size)) }
        mFilePath = file.path
        mFileName = name
        mFileSize = size.toLong()
        mDate = (System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)) / 1000
    }

    @Test
    fun junkIsGroupedSelectedAndDeleted() {
        val oldSmall = junk("a.log", 10, 500)
        val veryOldSmall = junk("b.log", 70, 600)
        val veryOldLarge = junk("c.bin", 70, 5000)
        val recent = junk("d.bin", 1, 500)
        val oldLarge = junk("e.bin", 10, 5000)
        CleanFileManger.mJunkList.addAll(listOf(oldSmall, veryOldSmall, veryOldLarge, recent, oldLarge))

        val act = Robolectric.buildActivity(CleanScanResultAct::class.java).setup().get()
        val model = act.mBinding.model!!
        // ad junk matches hidden name patterns only: none here; small files older than 7 days are cache;
        // files older than 60 days are residual unless already grouped
        assertEquals(emptyList<FileItemInfo>(), model.mTempAd.child)
        assertEquals(listOf(oldSmall, veryOldSmall), model.mTempOther.child)
        assertEquals(listOf(veryOldLarge), model.mTempResidual.child)
        assertEquals(Formatter.formatFileSize(app, 6100), "${model.mTotalSize.value} ${model.mTotalSizeUnit.value}")

        // nothing selected: the clean button does nothing
        act.findViewById<View>(R.id.mResultClean)!!.performClick()
        assertNull(shadowOf(act).nextStartedActivity)

        // check the residual group in the list: the delete list, the button and the row's box follow
        val list = act.mBinding.expandableList
        val row = list.expandableListAdapter.getGroupView(1, false, null, list)
        shadowOf(Looper.getMainLooper()).idle()
        row.findViewById<View>(R.id.mParentCheck)!!.performClick()
        list.expandableListAdapter.getGroupView(1, false, row, list)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(veryOldLarge), CleanFileManger.mDeleteList)
        assertTrue(model.mCanDelete.value!!)
        assertEquals(Formatter.formatFileSize(app, 5000), model.mSelectTotalSize.value)
        assertTrue((row.findViewById<ViewGroup>(R.id.mParentCheck)!!.getChildAt(0) as CheckBox).isChecked)

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        act.findViewById<View>(R.id.mResultClean)!!.performClick()
        assertEquals(CleanStatusAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)

        Robolectric.buildActivity(CleanStatusAct::class.java).setup()
        assertFalse(File(veryOldLarge.mFilePath).exists())
        assertTrue(File(oldSmall.mFilePath).exists())
        assertTrue(SPUtil.instance.sp.all.values.any { it is String && it.endsWith(":true") })
    }

    @Test
    fun aGroupOpensAndUnselectingItsFileTurnsTheCleanButtonOff() {
        CleanFileManger.mJunkList.add(junk("c.bin", 70, 5000))
        val act = Robolectric.buildActivity(CleanScanResultAct::class.java).setup().get()
        val list = act.mBinding.expandableList
        val adapter = list.expandableListAdapter
        adapter.getGroupView(1, false, null, list).findViewById<View>(R.id.mParentRoot)!!.performClick()
        assertTrue(list.isGroupExpanded(1))
        val child = adapter.getChildView(1, 0, true, null, list)
        child.performClick()
        assertTrue(act.mBinding.model!!.mCanDelete.value!!)
        assertTrue((adapter.getGroup(1) as CleanScanResultInfo).isCheck)
        child.performClick()
        assertFalse(act.mBinding.model!!.mCanDelete.value!!)
        assertEquals(emptyList<FileItemInfo>(), CleanFileManger.mDeleteList)
    }
}
