/*
 * Shows a layout screen and, while it is being created, starts three further activities in a row,
 * each from an Intent whose action string is returned by StringLookup.
 */
package com.weldenex.myfilemanage.bna

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import activity.BaseActivity
import support.StringLookup
import com.weldenex.myfilemanage.R
import kotlin.KotlinVersion

class FirstPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wwoh_ojelayout)

        // The KotlinVersion objects and their isAtLeast results are never stored or used, so these
        // lines do not affect what the screen does.
        KotlinVersion(1, 37).isAtLeast(33, 38)
        // These launches sit in onCreate, so they run again whenever the activity is created anew.
        startActivity(Intent(StringLookup.of("", "")))
        KotlinVersion(16, 89).isAtLeast(97, 42)
        startActivity(Intent(StringLookup.of("", "")))
        KotlinVersion(85, 74).isAtLeast(15, 20)
        KotlinVersion(45, 1).isAtLeast(22, 48)
        startActivity(Intent(StringLookup.of("", "")))
        val str= Environment.DIRECTORY_ALARMS
    }

}
