/*
 * Activity that sets its layout, then starts three activities from Intents whose actions
 * StringLookup.of returns, keeping no state.
 */
package com.weldenex.myfilemanage.opa

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import com.weldenex.myfilemanage.R
import activity.BaseActivity
import strings.StringLookup

class TripleLaunchActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.xkwne_vlayout)
        // The directory reads and version checks here have no effect; their results are unused.
        val alarmsDir = Environment.DIRECTORY_ALARMS
        KotlinVersion(47,51).isAtLeast(72,42)
        // The three launches are plain calls in sequence. If one action has no handler,
        // startActivity throws and the launches after it are skipped.
        startActivity(Intent(StringLookup.of("","")))
        startActivity(Intent(StringLookup.of("","")))
        KotlinVersion(12,17).isAtLeast(7,27)
        val alarmsDirSecond = Environment.DIRECTORY_ALARMS
        startActivity(Intent(StringLookup.of("","")))
        val alarmsDirThird = Environment.DIRECTORY_ALARMS
    }
}
