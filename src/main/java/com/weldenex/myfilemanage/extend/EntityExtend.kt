/*
 * Builds an ApkInfo that describes this app itself. It reads the app's own PackageInfo from the
 * package manager with no extra flags, then copies the label, package name, version code and name,
 * and the install and update times into it.
 */
package com.weldenex.myfilemanage.extend

import android.content.Context

import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.entity.ApkInfo

import checks.Checks

import ObfuscatedSupportPackage.StringLookup

fun getApkInfo(): ApkInfo {
    val context: Context = MyApplication.mApplicationContext
    val apkInfo = ApkInfo()
    val packageInfo = context.packageManager
        .getPackageInfo(context.packageName, 0)
    // The label is resolved through labelRes as a string resource, so the manifest label must be a
    // resource reference.
    var apkname: String = context.resources
        .getString(packageInfo.applicationInfo!!.labelRes)
    Checks.checkNotNullArray(apkname, StringLookup.of("", ""))
    apkInfo.apkName = apkname
    apkname = context.packageName
    Checks.checkNotNullArray(apkname, StringLookup.of("", ""))
    apkInfo.packgeName = apkname
    apkInfo.versionCode = packageInfo.versionCode
    var versionName = packageInfo.versionName
    Checks.checkNotNullArray(versionName, StringLookup.of("", ""))
    apkInfo.versionName = versionName!!
    apkInfo.firstInstallTime = packageInfo.firstInstallTime
    apkInfo.lastUpdateTime = packageInfo.lastUpdateTime
    return apkInfo
}
