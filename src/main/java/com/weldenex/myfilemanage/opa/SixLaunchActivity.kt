/*
 * Activity that sets its layout and starts six activities in a row. Each Intent's action string is
 * supplied by StringLookup.of, and nothing is stored between calls.
 */
package com.weldenex.myfilemanage.opa

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import com.weldenex.myfilemanage.R
import activity.BaseActivity
import strings.StringLookup

class SixLaunchActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.qjtyw_fgwnvxlayout)
        // The directory reads and version checks here have no effect; their results are unused.
        KotlinVersion(70,6).isAtLeast(83,17)
        // Launches follow the order of the lines below. A throw from any startActivity, such as
        // for an unresolved action, stops the ones after it.
        startActivity(Intent(StringLookup.of("","")))
        KotlinVersion(70,56).isAtLeast(98,97)
        KotlinVersion(48,77).isAtLeast(19,60)
        startActivity(Intent(StringLookup.of("","")))
        startActivity(Intent(StringLookup.of("","")))
        startActivity(Intent(StringLookup.of("","")))
        val alarmsDir = Environment.DIRECTORY_ALARMS
        startActivity(Intent(StringLookup.of("","")))
        val alarmsDirSecond = Environment.DIRECTORY_ALARMS
        startActivity(Intent(StringLookup.of("","")))
        KotlinVersion(7,81).isAtLeast(63,59)
    }
}
