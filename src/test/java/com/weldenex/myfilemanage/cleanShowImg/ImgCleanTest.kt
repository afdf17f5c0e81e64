/*
 * Drives the photo and screenshot clean screens end to end under Robolectric. setUp installs the
 * on-disk media store, gives all-files access and empties the shared CleanFileManger lists.
 * imageScreen goes from a home button through the scan to CleanShowImgAct, copying the test's
 * files from the junk list into the gallery or screenshot list. Each test then checks the title
 * and grid, makes a selection and calls deleteSelected, which confirms and runs the status screen.
 * Finally it checks which files are still on disk, or, in the last test, when the example dialog
 * shows.
 */
package com.weldenex.myfilemanage.cleanShowImg

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.adapter.TbRecyclerAdapter
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.cleanScan.CleanScanAct
import com.weldenex.myfilemanage.cleanScan.mGalleryTitle
import com.weldenex.myfilemanage.cleanScan.mScreenShotsTitle
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.dialog.SureDialog
import com.weldenex.myfilemanage.dialog.SureImgExampleDialog
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.mediaFile.allFilesAccess
import com.weldenex.myfilemanage.mediaFile.FileItemInfo
import com.weldenex.myfilemanage.mediaFile.MediaStoreOnDisk
import com.weldenex.myfilemanage.mediaFile.awaitScanned
import com.weldenex.myfilemanage.mediaFile.deviceFile
import com.weldenex.myfilemanage.mediaFile.home
import com.weldenex.myfilemanage.mediaFile.idle
import com.weldenex.myfilemanage.mediaFile.next
import com.weldenex.myfilemanage.utils.CleanFileManger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit

/** J4 photo clean and J5 screenshot clean from home, with all-files access and the files in the media store. */
@RunWith(RobolectricTestRunner::class)
class ImgCleanTest {

    /**
     * The lists are held by the CleanFileManger object and outlive a test, so without this clear a
     * file filed or deleted by one test would show up again in the next.
     */
    @Before
    fun setUp() {
        // The scan's media store queries then get one row for each file and folder under external
        // storage, so files made by deviceFile become visible to it.
        MediaStoreOnDisk.install()
        // With the MANAGE_EXTERNAL_STORAGE app-op allowed, home's clean buttons go on to the scan;
        // TryCleanTest shows the permission dialog that comes up without it.
        allFilesAccess(true)
        CleanFileManger.run { listOf(mJunkList, mDeleteList, mDeleteImgList, mDeleteScreenShotsList) }.forEach { it.clear() }
    }

    /**
     * Home's [button], then the scan. Its image and screenshot rules are hidden texts that never match (GUIDE
     * section 2), so it files [images] as junk; the test hands them to [list] as those rules would have filed them.
     */
    private fun imageScreen(button: Int, list: MutableList<FileItemInfo>, images: List<File>): CleanShowImgAct {
        // home() registers storage and memory figures and idles two seconds, so the home screen is
        // ready before the button is clicked.
        val main = home()
        main.findViewById<View>(button)!!.performClick()
        idle()
        // The scan is built from the very intent home started, found by next(), so its extras
        // reach it.
        Robolectric.buildActivity(CleanScanAct::class.java, next(CleanScanAct::class.java)).setup().windowFocusChanged(true)
        // Polls up to 250 times, 20 ms apart (about five seconds of real time), because the scan
        // reads the media store off the main thread; it fails if any path is still missing.
        awaitScanned(*images.toTypedArray())
        // Only the test's own files are copied; the scan also lists other rows, such as the
        // folders the walk passes through.
        list += CleanFileManger.mJunkList.filter { File(it.mFilePath) in images }
        // Advances the main looper three seconds so the scan screen gets to start CleanShowImgAct
        // before next() looks for its intent.
        idle(3)
        return Robolectric.buildActivity(CleanShowImgAct::class.java, next(CleanShowImgAct::class.java)).setup().get()
    }

    /**
     * The first group's first child of the expandable list is the RecyclerView of images. A null
     * convertView makes the adapter build a fresh view, and the list itself is passed as the
     * parent.
     */
    private fun grid(act: CleanShowImgAct) =
        act.mBinding.expandList.let { it.expandableListAdapter.getChildView(0, 0, true, null, it) as RecyclerView }

    /** Delete, confirm, and the status screen that deletes. */
    private fun deleteSelected(act: CleanShowImgAct) {
        // Delete only asks; nothing is removed until the SureDialog is confirmed and the status
        // screen is set up.
        act.findViewById<TextView>(R.id.mDelete)!!.performClick()
        idle()
        (act.supportFragmentManager.fragments.first { it is SureDialog } as SureDialog).sureClick()
        // next() finds the status screen's intent among those started, so the deletion runs with
        // the selection the show screen passed on.
        Robolectric.buildActivity(CleanStatusAct::class.java, next(CleanStatusAct::class.java)).setup()
    }

    @Test
    fun photosShowByDayInAThreeColumnGridUnderTheirTitleAndAreDeleted() {
        // Photos a and b are one minute apart from this base time and c is three days before it,
        // so the screen is expected to make two day groups.
        val day = 1_700_000_000_000L
        val photos = listOf(deviceFile("DCIM/Camera/a.jpg", 100, day), deviceFile("DCIM/Camera/b.jpg", 200, day + 60_000),
            deviceFile("DCIM/Camera/c.jpg", 300, day - TimeUnit.DAYS.toMillis(3)))
        val act = imageScreen(R.id.mImgClean, CleanFileManger.mGalleryList, photos)
        assertEquals(mGalleryTitle, act.mLeftTx.text.toString())
        // Each day group has a single child holding its files. Sorting makes the check independent
        // of group order: c alone gives 1, and a with b gives 2, so the result is [1, 2].
        assertEquals(listOf(1, 2), act.mMode!!.dataList.value!!.map { it.child.single().files.size }.sorted())
        assertEquals(3, (grid(act).layoutManager as GridLayoutManager).spanCount)

        // After this click the delete removes all three photos, so here it selects every photo on
        // the screen.
        act.rightClick()
        deleteSelected(act)
        assertTrue(photos.none { it.exists() })
    }

    @Test
    fun screenshotsShowUnderTheirTitleAndOnlyTheTappedOneIsDeleted() {
        val shots = listOf(deviceFile("Pictures/Screenshots/s0.png", 100), deviceFile("Pictures/Screenshots/s1.png", 200))
        val act = imageScreen(R.id.mScreenshotsClean, CleanFileManger.mScreenShotsList, shots)
        assertEquals(mScreenShotsTitle, act.mLeftTx.text.toString())
        // Both screenshots default to the current time, so they fall into one group. The tapped
        // path is read from the list rather than assumed, because the order of files in the group
        // is set by the screen.
        val tapped = act.mMode!!.dataList.value!!.single().child.single().files[1].mFilePath
        val grid = grid(act)
        // Selects the item at position 1 of the grid, the same index read into tapped, so exactly
        // one of the two is chosen.
        TbRecyclerAdapter.onImgSelectAction(grid.adapter as TbRecyclerAdapter<*, *>, 1, grid)
        // A partial selection still allows a delete, but it is not select-all.
        assertTrue(act.mMode!!.mCanDelete.value!! && !act.mMode!!.mIsSelectAll.value!!)
        deleteSelected(act)
        // Expects each file to survive exactly when it is not the tapped one. For example, if s1
        // was tapped, the expected list is [true, false].
        assertEquals(shots.map { it.path != tapped }, shots.map { it.exists() })
    }

    @Test
    fun theExampleShowsOnTheFirstVisitOnlyAndItsTryStartsTheTryClean() {
        val photo = deviceFile("DCIM/Camera/a.jpg", 100)
        val act = imageScreen(R.id.mImgClean, CleanFileManger.mGalleryList, listOf(photo))
        // The example dialog is present on this first visit; single() fails if it is missing or
        // shows twice.
        act.supportFragmentManager.fragments.filterIsInstance<SureImgExampleDialog>().single().binding!!.actionButton.performClick()
        assertEquals(CleanType.IMGTRY, CleanerMainAct.cleanType)
        // next() throws if no CleanStatusAct intent was started, so this line checks that the try
        // went on to the status screen.
        next(CleanStatusAct::class.java)

        // A second show screen built from the same intent shows no example, and the status screen
        // found above was not set up, so the photo is still on disk.
        val again = Robolectric.buildActivity(CleanShowImgAct::class.java, act.intent).setup().get()
        assertTrue(again.supportFragmentManager.fragments.none { it is SureImgExampleDialog })
        assertTrue(photo.exists())
    }
}
