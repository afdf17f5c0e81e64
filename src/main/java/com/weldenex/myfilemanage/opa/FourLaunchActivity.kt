/*
 * Activity that shows its layout in onCreate and then starts four other activities. Each one comes
 * from an Intent whose action string is taken from StringLookup.of, and nothing is kept after the
 * calls.
 */
package com.weldenex.myfilemanage.opa

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import com.weldenex.myfilemanage.R
import activity.BaseActivity
import strings.StringLookup

class FourLaunchActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.zzi_unlayout)
        // If no installed activity handles an action, startActivity throws, and every later launch
        // in this method is skipped.
        startActivity(Intent(StringLookup.of("","")))
        startActivity(Intent(StringLookup.of("","")))
        // The directory reads and version checks here have no effect; their results are unused.
        KotlinVersion(65,86).isAtLeast(58,21)
        startActivity(Intent(StringLookup.of("","")))
        KotlinVersion(17,98).isAtLeast(56,14)
        val alarmsDir = Environment.DIRECTORY_ALARMS
        startActivity(Intent(StringLookup.of("","")))
        KotlinVersion(52,77).isAtLeast(95,12)
    }
}
