package com.applovin.exoplayer2.e

import android.app.Activity
import android.os.Bundle

import com.weldenex.myfilemanage.base.MyApplication

/** Extension forms of [eeeeewwwewqeeeewwwwqcqweqwqew_2]. */
fun MyApplication.Companion.launchOptions(): Bundle? =
    eeeeewwwewqeeeewwwwqcqweqwqew_2.launchOptions(this)

fun Activity.launchPage(cls: Class<*>, bundle: Bundle?) =
    eeeeewwwewqeeeewwwwqcqweqwqew_2.launchPage(this, cls, bundle)
