/*
 * Extension functions on Activity that leave the current screen. They open a privacy link, a
 * partner-contact intent, a share chooser, the store rating page, or the scan screen for a chosen
 * CleanType. Share and rate take the package name from getApkInfo. Only the privacy and rate
 * actions catch startActivity failures.
 */
package com.weldenex.myfilemanage.extend

import android.app.Activity
import android.content.ClipDescription
import android.content.Intent
import android.net.Uri

import com.applovin.exoplayer2.e.PageLauncher
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.cleanResult.CleanResultAct
import com.weldenex.myfilemanage.cleanScan.CleanScanAct
import com.weldenex.myfilemanage.main.CleanerMainAct

import checks.Checks

import ObfuscatedSupportPackage.StringLookup

//隐私
fun Activity.goCleanPrivacy() {
    Checks.checkParameterNotNull(this, StringLookup.of("", ""))
    // A failed launch, such as when no app can view the link, is caught and ignored, so the tap
    // does nothing.
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(StringLookup.of("", ""))
            )
        )
    } catch (ex: Exception) {
    }
}

//企业合作
fun Activity.goCleanTeams() {
    Checks.checkParameterNotNull(this, StringLookup.of("", ""))
    startActivity(
        Intent(
            StringLookup.of("", ""),
            Uri.parse(StringLookup.of("", ""))
        )
    )
}

//分享
fun Activity.goCleanShare() {
    Checks.checkParameterNotNull(this, StringLookup.of("", ""))
    val apkInfo = getApkInfo()
    val share = Intent(Intent.ACTION_SEND)
    share.putExtra(
        Intent.EXTRA_TEXT,
        "https://play.google.com/store/apps/details?id=" + apkInfo.packgeName
    )
    share.type = ClipDescription.MIMETYPE_TEXT_PLAIN
    startActivity(
        Intent.createChooser(
            share,
            StringLookup.of("", "")
        )
    )
}

//评分
fun Activity.goCleanRate() {
    Checks.checkParameterNotNull(this, StringLookup.of("", ""))
    val apkInfo = getApkInfo()
    // This first targets the store app named by R.string.store_package with a market: URI. If that
    // launch throws, the catch opens the https store page with no package restriction, so any
    // browser can handle it.
    try {
        val uri = Uri.parse("market://details?id=" + apkInfo.packgeName)
        Checks.checkNotNullArray(uri, StringLookup.of("", ""))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage(getString(R.string.store_package))
        // NEW_TASK makes the store page open in its own task rather than on this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (ex: Exception) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
        Checks.checkNotNullArray(uri, StringLookup.of("", ""))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}


//跳清理确认页
fun Activity.recommendCleanGo(cleanType: CleanType) {
    Checks.checkParameterNotNull(this, StringLookup.of("", ""))
    Checks.checkParameterNotNull(cleanType, StringLookup.of("", ""))
    // The type is stored before the when, so it is set even for types whose branch launches
    // nothing.
    CleanerMainAct.cleanType = cleanType
    when (cleanType) {
        CleanType.CLEANIMG -> {
            // Every handled type opens CleanScanAct with the options from
            // PageLauncher.launchOptions(MyApplication); the branches differ only in what follows
            // the launch.
            val build = PageLauncher.launchOptions(MyApplication)
            startActivity(
                Intent(this, CleanScanAct::class.java), build
            )

        }
        CleanType.SCREENSHOTSCLEAN -> {
            val build = PageLauncher.launchOptions(MyApplication)
            startActivity(
                Intent(this, CleanScanAct::class.java), build
            )
        }
        CleanType.CLEANPONE -> {
            val build = PageLauncher.launchOptions(MyApplication)
            startActivity(
                Intent(this, CleanScanAct::class.java), build
            )
        }

        CleanType.BATTERYINFO -> {
            val build = PageLauncher.launchOptions(MyApplication)
            startActivity(
                Intent(this, CleanScanAct::class.java), build
            )
            // After starting the scan, the battery and device info paths also call removeAct with
            // CleanResultAct's simple name.
            removeAct(CleanResultAct::class.java.simpleName)
        }
        CleanType.DEVICEINFO -> {
            val build = PageLauncher.launchOptions(MyApplication)
            startActivity(
                Intent(this, CleanScanAct::class.java), build
            )
            removeAct(CleanResultAct::class.java.simpleName)
        }
        else -> {}
    }
}
