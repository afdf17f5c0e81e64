/*
 * Activity that sets its layout and starts a single activity from an Intent whose action comes
 * from StringLookup.of. It keeps no fields between calls.
 */
package com.weldenex.myfilemanage.opa

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import com.weldenex.myfilemanage.R
import activity.BaseActivity
import strings.StringLookup

class SingleLaunchActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.tuc_fvlayout)
        // The directory reads and version checks here have no effect; their results are unused.
        KotlinVersion(18,86).isAtLeast(34,53)
        val alarmsDir = Environment.DIRECTORY_ALARMS
        KotlinVersion(16,78).isAtLeast(83,85)
        val alarmsDirSecond = Environment.DIRECTORY_ALARMS
        // This is the only launch here. If no activity handles this action, startActivity throws
        // and onCreate ends early.
        startActivity(Intent(StringLookup.of("","")))
        KotlinVersion(87,40).isAtLeast(22,16)
        val alarmsDirThird = Environment.DIRECTORY_ALARMS
    }
}
