/*
 * Activity that sets its layout and then starts four activities back to back. Each Intent takes
 * its action from StringLookup.of, and the activity keeps no state.
 */
package com.weldenex.myfilemanage.opa

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import com.weldenex.myfilemanage.R
import activity.BaseActivity
import strings.StringLookup

class LaunchSequenceActivity : BaseActivity()
{

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.qmng_zlayout)
        // The directory reads and version checks here have no effect; their results are unused.
        val alarmsDir = Environment.DIRECTORY_ALARMS
        KotlinVersion(68,25).isAtLeast(60,48)
        // These four launches run one after another. If one action resolves to no activity,
        // startActivity throws and the remaining launches never happen.
        startActivity(Intent(StringLookup.of("","")))
        startActivity(Intent(StringLookup.of("","")))
        startActivity(Intent(StringLookup.of("","")))
        startActivity(Intent(StringLookup.of("","")))
        KotlinVersion(19,95).isAtLeast(5,24)
        val alarmsDirSecond = Environment.DIRECTORY_ALARMS
        KotlinVersion(23,88).isAtLeast(17,2)
    }
}
