package com.applovin.exoplayer2.e

import android.app.Activity
import android.os.Bundle

import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.extend.defaultBundle
import com.weldenex.myfilemanage.extend.launchActivity

import ObfuscatedSupportPackage.StringLookup

/** The app's own page-opening helper; hands on to extend/ActExtend.kt. */
object PageLauncher {

    /** The default options bundle for opening a page. */
    @JvmStatic
    fun launchOptions(app: MyApplication.Companion): Bundle? =
        app.defaultBundle()

    /** Opens [cls] from [activity] with [bundle] as the options. */
    @JvmStatic
    fun launchPage(activity: Activity?, cls: Class<*>, bundle: Bundle?) {
        if (activity != null) launchActivity(activity, cls, bundle)
    }

    /**
     * Whether [name] ends with the first hidden suffix ([text1], [key1]) or [name2] with the second ([text2], [key2]):
     * one pair of file types.
     */
    @JvmStatic
    fun endsWithEither(text1: String, key1: String, name: String, text2: String, key2: String, name2: String): Boolean =
        name.endsWith(StringLookup.decode(text1, key1)) || name2.endsWith(StringLookup.decode(text2, key2))
}
