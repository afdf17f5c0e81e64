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

/** J4 photo clean and J5 screenshot clean: real image files listed, grouped by date, selected, deleted. */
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
     * The screen tells the photo list from the screenshot list by its title, compared with a hidden text (GUIDE
     * section 2): the lookup's value at the [n]-th `mTitle ==` comparison of CleanShowImgModel, the mark of that
     * class and line.
     */
    private fun titleOf(n: Int): String {
        val line = File("src/main/java/com/weldenex/myfilemanage/cleanShowImg/CleanShowImgModel.kt").readLines()
            .withIndex().filter { "mTitle == StringLookup" in it.value }[n].index + 1
        val hash = "${CleanShowImgModel::class.java.name}:$line".hashCode()
        return (31 downTo 0).joinToString("") { if ((hash ushr it) and 1 == 1) "\u200C" else "\u200B" }
    }

    /** Opens the screen for [type] and lists the scanned files under [title] (the adapter shows the model's list). */
    private fun showScreen(type: CleanType, title: String): CleanShowImgAct {
        CleanerMainAct.cleanType = type
        val act = Robolectric.buildActivity(CleanShowImgAct::class.java).setup().get()
        act.mMode!!.mTitle = title
        act.mMode!!.setData()
        return act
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
        val act = showScreen(CleanType.CLEANIMG, titleOf(0))
        val groups = act.mMode!!.dataList.value!!
        assertEquals(2, groups.size)
        assertEquals(files.groupBy { (it.mDate * 1000).millsToStr() }.map { (time, list) -> time to list },
            groups.map { it.time to it.child.single().files })

        act.rightClick()
        assertTrue(act.mMode!!.mIsSelectAll.value!! && act.mMode!!.mCanDelete.value!!)
        deleteSelected(act)
        assertEquals(files, CleanFileManger.mDeleteImgList)
        assertTrue(files.none { File(it.mFilePath).exists() })
    }

    @Test
    fun firstVisitShowsTheExampleWhoseTryStartsTheTryClean() {
        val act = showScreen(CleanType.CLEANIMG, titleOf(0))
        val dialog = act.supportFragmentManager.fragments.first { it is SureImgExampleDialog } as SureImgExampleDialog
        dialog.binding!!.actionButton.performClick()
        assertEquals(CleanType.IMGTRY, CleanerMainAct.cleanType)
        assertEquals(CleanStatusAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    @Test
    fun screenshotCleanDeletesOnlyTheTappedImage() {
        val files = images("Pictures/Screenshots", 1_700_000_000L, 1_700_000_600L)
        CleanFileManger.mScreenShotsList.addAll(files)
        val act = showScreen(CleanType.SCREENSHOTSCLEAN, titleOf(1))
        assertEquals(files, act.mMode!!.dataList.value!!.flatMap { g -> g.child.flatMap { it.files } })

        val list = act.mBinding.expandList
        val grid = list.expandableListAdapter.getChildView(0, 0, true, null, list) as RecyclerView
        TbRecyclerAdapter.onImgSelectAction(grid.adapter as TbRecyclerAdapter<*, *>, 1, grid)
        assertTrue(act.mMode!!.mCanDelete.value!! && !act.mMode!!.mIsSelectAll.value!!)
        assertTrue(deleteSelected(act).mLeftTx.text.isNotEmpty())
        assertEquals(listOf(files[1]), CleanFileManger.mDeleteScreenShotsList)
        assertEquals(listOf(true, false), files.map { File(it.mFilePath).exists() })
    }
}
