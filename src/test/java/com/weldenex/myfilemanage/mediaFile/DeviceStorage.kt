package com.weldenex.myfilemanage.mediaFile

import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.utils.CleanFileManger
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The device's media store, stood in on the "media" authority: one row for each file and folder under external
 * storage, with MediaStore's columns. A column it doesn't have fails, as SQLite's "no such column" does on a device.
 */
class MediaStoreOnDisk : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): MatrixCursor {
        val columns = projection!!
        (columns.toList() + listOfNotNull(sort?.substringBefore(' '))).forEach { require(it in COLUMNS) { "no such column: $it" } }
        return MatrixCursor(columns).apply {
            Environment.getExternalStorageDirectory().walkTopDown().drop(1).forEachIndexed { i, f ->
                val row = listOf(i, f.path, f.name, f.length(), f.lastModified() / 1000)
                addRow(columns.map { row[COLUMNS.indexOf(it)] })
            }
        }
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        private val COLUMNS = listOf(MediaColumns._ID, MediaColumns.DATA, MediaColumns.DISPLAY_NAME, MediaColumns.SIZE, MediaColumns.DATE_ADDED)

        fun install() {
            Robolectric.setupContentProvider(MediaStoreOnDisk::class.java, MediaStore.AUTHORITY)
        }
    }
}

/**
 * The device's primary storage volume, which Robolectric leaves out (`Environment.isExternalStorageManager()` reads
 * it): external storage, as on a device. Every test has it (robolectric.properties).
 */
@Implements(className = "android.os.Environment\$UserEnvironment", isInAndroidSdk = false)
class ShadowPrimaryVolume {
    @Implementation
    fun getExternalDirs(): Array<File> = arrayOf(Environment.getExternalStorageDirectory())
}

/**
 * All-files access as the device holds it: the app's uid known for its package and the app-op allowed, or left at
 * the device's default (a fresh install: not given; Robolectric's own default allows every app-op).
 */
fun allFilesAccess(allowed: Boolean) {
    val app = RuntimeEnvironment.getApplication()
    val uid = app.applicationInfo.uid
    shadowOf(app.packageManager).setPackagesForUid(uid, app.packageName)
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid,
        app.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_DEFAULT)
}

/** A file of [size] bytes at [path] in external storage, last changed at [millis]. */
fun deviceFile(path: String, size: Int, millis: Long = System.currentTimeMillis()) =
    File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
        setLastModified(millis)
    }

fun daysAgo(days: Long) = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)

/** Home as the user sees it on a device with storage and memory to report. */
fun home(): CleanerMainAct {
    val app = RuntimeEnvironment.getApplication()
    ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)
    shadowOf(app.getSystemService(ActivityManager::class.java))
        .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
    return Robolectric.buildActivity(CleanerMainAct::class.java).setup().get().also { idle(2) }
}

fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The next screen the app started: the first started intent for [screen], those before it dropped. */
fun next(screen: Class<out Activity>): Intent =
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .first { it.component?.className == screen.name }

/** Waits for the scan's background read of the media store to file [files] as junk. */
fun awaitScanned(vararg files: File) {
    val paths = files.map { it.path }
    repeat(250) {
        if (CleanFileManger.mJunkList.toList().map { it.mFilePath }.containsAll(paths)) return
        Thread.sleep(20)
    }
    error("scan did not list $paths")
}
