/*
 * Extension forms that forward straight to PageLauncher; launchPage passes its non-null receiver,
 * so PageLauncher's null check always passes here.
 */
package com.applovin.exoplayer2.e

import android.app.Activity
import android.os.Bundle

import com.weldenex.myfilemanage.base.MyApplication

/** Extension forms of [PageLauncher]. */
fun MyApplication.Companion.launchOptions(): Bundle? =
    PageLauncher.launchOptions(this)

fun Activity.launchPage(cls: Class<*>, bundle: Bundle?) =
    PageLauncher.launchPage(this, cls, bundle)
