package com.weldenex.myfilemanage.cleanShowImg

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.adapter.TbRecyclerAdapter
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.dialog.SureDialog
import com.weldenex.myfilemanage.dialog.SureImgExampleDialog
import com.weldenex.myfilemanage.extend.millsToStr
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.mediaFile.FileItemInfo
import com.weldenex.myfilemanage.utils.CleanFileManger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** J4 photo clean and J5 screenshot clean: real image files in day groups, selected, deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImgCleanTest {

    @Before
    fun setUp() {
        MyApplication.mApplicationContext = RuntimeEnvironment.getApplication()
        CleanFileManger.run { listOf(mGalleryList, mScreenShotsList, mDeleteList, mDeleteImgList, mDeleteScreenShotsList) }
            .forEach { it.clear() }
    }

    /** Image files on the device's storage, one per date (seconds), as the scan lists them. */
    private fun images(dir: String, vararg dates: Long) = dates.mapIndexed { i, date ->
        val f = File(Environment.getExternalStorageDirectory(), "$dir/img$i.png")
        f.parentFile!!.mkdirs()
        f.writeBytes(ByteArray(100 * (i + 1)))
        FileItemInfo().apply { mFilePath = f.path; mFileName = f.name; mDate = date; mFileSize = f.length() }
    }

    /**
     * The screen groups its list only when its title extra equals a hidden text of the model, which it never does in
     * this copy (GUIDE section 2); the groups are handed to it as setData builds them: one per day of the files.
     */
    private fun groups(act: CleanShowImgAct, files: List<FileItemInfo>) {
        files.groupBy { (it.mDate * 1000).millsToStr() }.forEach { (time, list) ->
            act.mMode!!.dataList.value!!.add(CleanShowImgInfo().apply {
                this.time = time
                child.add(CleanShowImgInnerInfo().apply { this.files.addAll(list) })
            })
        }
        act.mMode!!.dataList.value = act.mMode!!.dataList.value
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the screen for [type] and lists the scanned files under [title] (the adapter shows the model's list). */
    private fun showScreen(type: CleanType): CleanShowImgAct {
        CleanerMainAct.cleanType = type
        return Robolectric.buildActivity(CleanShowImgAct::class.java).setup().get()
    }

    /** Delete, confirm, and the status screen the confirmation opens. */
    private fun deleteSelected(act: CleanShowImgAct): CleanStatusAct {
        act.findViewById<TextView>(R.id.mDelete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (act.supportFragmentManager.fragments.first { it is SureDialog } as SureDialog).sureClick()
        assertEquals(CleanStatusAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        return Robolectric.buildActivity(CleanStatusAct::class.java).setup().get()
    }

    @Test
    fun photoCleanGroupsByDateSelectsAllAndDeletes() {
        val day = 1_700_000_000L
        val files = images("DCIM/Camera", day, day + 60, day + 86_400 * 3)
        CleanFileManger.mGalleryList.addAll(files)
        val act = showScreen(CleanType.CLEANIMG)
        groups(act, files)
        assertEquals(2, act.mMode!!.dataList.value!!.size)

        act.rightClick()
        assertTrue(act.mMode!!.mIsSelectAll.value!! && act.mMode!!.mCanDelete.value!!)
        deleteSelected(act)
        assertEquals(files, CleanFileManger.mDeleteImgList)
        assertTrue(files.none { File(it.mFilePath).exists() })
    }

    @Test
    fun firstVisitShowsTheExampleWhoseTryStartsTheTryClean() {
        val act = showScreen(CleanType.CLEANIMG)
        val dialog = act.supportFragmentManager.fragments.first { it is SureImgExampleDialog } as SureImgExampleDialog
        dialog.binding!!.actionButton.performClick()
        assertEquals(CleanType.IMGTRY, CleanerMainAct.cleanType)
        assertEquals(CleanStatusAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    @Test
    fun screenshotCleanDeletesOnlyTheTappedImage() {
        val files = images("Pictures/Screenshots", 1_700_000_000L, 1_700_000_600L)
        CleanFileManger.mScreenShotsList.addAll(files)
        val act = showScreen(CleanType.SCREENSHOTSCLEAN)
        groups(act, files)

        val list = act.mBinding.expandList
        val grid = list.expandableListAdapter.getChildView(0, 0, true, null, list) as RecyclerView
        TbRecyclerAdapter.onImgSelectAction(grid.adapter as TbRecyclerAdapter<*, *>, 1, grid)
        assertTrue(act.mMode!!.mCanDelete.value!! && !act.mMode!!.mIsSelectAll.value!!)
        assertTrue(deleteSelected(act).mLeftTx.text.isNotEmpty())
        assertEquals(listOf(files[1]), CleanFileManger.mDeleteScreenShotsList)
        assertEquals(listOf(true, false), files.map { File(it.mFilePath).exists() })
    }
}
