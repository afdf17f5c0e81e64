/*
 * Checks and requests Android runtime permissions, treating storage permissions on Android R and
 * later as the all-files-access grant. questPermission first runs checkMyPermission. If something
 * is missing, it either opens the all-files-access settings screen through a one-off launcher or
 * fires the multi-permission launcher built by registerPermissionsResult. That launcher's result
 * is sorted into all granted, denied, or needs-rationale callbacks. gotoAppDetailLauncher opens
 * the app's system detail page for manual changes.
 */
package com.weldenex.myfilemanage.extend

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.ComponentActivity
import androidx.fragment.app.Fragment

import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.listener.MyActivityLifecycleCallbacks

import compat.FetchTask

import ObfuscatedSupportPackage.StringLookup

/**
 * Used as the registry key string in startAllFilesAccess, so every all-files-access request
 * registers under the same key.
 */
const val ClLEN_PERMISSION_REQUEST_CODE = 6099

/**
 * 检测权限
 * @param permissions
 * @param isAllGrated  all permission granted
 */
fun checkMyPermission(permissions: Array<String>,isAllGrated: (result: Boolean) -> Unit = {}): Boolean {
    // If either storage permission is listed, on R and later the whole array is judged only by
    // isExternalStorageManager. For example, [CAMERA, WRITE_EXTERNAL_STORAGE] returns true while
    // camera is denied.
    if (permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) || permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isAllGrated.invoke(Environment.isExternalStorageManager())
            return Environment.isExternalStorageManager()
        } else {
            // Below R every entry is checked one by one, so an empty array counts as all granted.
            val deniedList = mutableListOf<String>()
            permissions.forEach {
                if (FetchTask.checkSelfPermission(MyApplication.mApplicationContext, it) != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(it)
                }
            }
            isAllGrated.invoke(deniedList.isEmpty())
            return deniedList.isEmpty()
        }
    } else {
        // Same per-permission check as the pre-R branch above; the callback and the return value
        // always agree.
        val deniedList = mutableListOf<String>()
        permissions.forEach {
            if (FetchTask.checkSelfPermission(MyApplication.mApplicationContext, it) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(it)
            }
        }
        isAllGrated.invoke(deniedList.isEmpty())
        return deniedList.isEmpty()
    }
}
/**
 * @receiver 去系统app详情页
 */
fun Activity.gotoAppDetailLauncher() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    val uri = Uri.parse("package:${getApkInfo().packgeName}")
    intent.data = uri
    startActivity(intent)
}

/**
 * 请求权限
 * @param permissions Array<String> 权限集合
 * @param act Activity
 * @receiver ActivityResultLauncher<Array<String>>
 */
fun ActivityResultLauncher<Array<String>>.questPermission(permissions: Array<String>, act: Activity, allGrated: () -> Unit = {}
) {
    // Set before the check, so it becomes true even when everything is already granted; nothing
    // here resets it.
    MyActivityLifecycleCallbacks.isRequestPermission = true
    checkMyPermission(permissions) { isGrated ->
        if (!isGrated) {
            if (permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) || permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Tries the per-app all-files-access screen first. If building or starting it
                    // throws, it falls back to the generic screen with no package data.
                    try {
                        var intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data = Uri.parse(String.format("package:%s", MyApplication.mApplicationContext.packageName))
                        act.startAllFilesAccess(intent, allGrated)
                    } catch (e: Exception) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                        act.startAllFilesAccess(intent, allGrated)
                    }
                } else {
                    // Below R, storage permissions use the normal runtime dialog. allGrated is not
                    // called here; the outcome arrives in the callbacks given to
                    // registerPermissionsResult.
                    this.launch(permissions)
                }
            } else {
                this.launch(permissions)
            }
        } else { // 已经全部授权过了
            allGrated.invoke()
        }
    }
}

/** 打开"所有文件访问"设置页（6099），返回时若已授权则继续 allGrated */
private fun Activity.startAllFilesAccess(intent: Intent, allGrated: () -> Unit) {
    // Declared first and nullable so the result callback can reach the launcher and unregister it
    // after its single result.
    var launcher: ActivityResultLauncher<Intent>? = null
    // Registering on the registry directly, rather than through registerForActivityResult, allows
    // this after the activity has started, but the launcher must then be unregistered by hand.
    launcher = (this as androidx.activity.ComponentActivity).activityResultRegistry.register(
        "$ClLEN_PERMISSION_REQUEST_CODE", ActivityResultContracts.StartActivityForResult()) {
        launcher?.unregister()
        // Continues only if the grant is now held; if not, nothing is reported.
        if (Environment.isExternalStorageManager()) allGrated()
    }
    launcher.launch(intent)
}

/**
 * 注册权限请求结果
 * @receiver ActivityResultCaller
 * @param onAllGrated Function0<Unit> 全部授权回调
 * @param onDenied Function1<List<String>, Unit> 权限被拒绝，且都不需要展示权限说明
 * @param onShowResultRationale Function1<List<String>, Unit> 被拒绝且需要展示权限说明的权限
 * @return ActivityResultLauncher<Array<String>>
 */
fun ActivityResultCaller.registerPermissionsResult(
    onAllGrated: () -> Unit = {},
    onDenied: (List<String>) -> Unit = {},
    onShowResultRationale: (List<String>) -> Unit = {}
): ActivityResultLauncher<Array<String>> {
    // The receiver must be a ComponentActivity or an attached Fragment, because the rationale
    // check below needs an Activity.
    val activity = if (this is ComponentActivity) this else (this as Fragment).requireActivity()

    return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
        if ( map.containsValue(false)) {
            val deniedList = mutableListOf<String>() // 全部被拒绝的权限名
            val s: String = StringLookup.lookup("", "")
            map.forEach { (t, u) ->
                if (!u) {
                    deniedList.add(t)
                }
            }
            // 是否需要展示权限说明
            val forceDeniedList = mutableListOf<String>() // 需要展示权限说明的权限
            // Rationale is true for a denial the user can still be asked about again. False after
            // a denial usually means the request will no longer show a dialog.
            deniedList.forEach { denied ->
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, denied)) {
                    forceDeniedList.add(denied)
                }
            }
            // If denied is [A, B] and only A needs rationale, only [A] is passed and onDenied is
            // not called for B.
            if (forceDeniedList.isNotEmpty()) { // 至少有一个权限需要展示权限说明
                onShowResultRationale.invoke(forceDeniedList)
            } else {
                onDenied.invoke(deniedList)
            }
        } else { // 全部同意
            // An empty result map also lands here, since it contains no false value.
            onAllGrated.invoke()
        }
    }
}
