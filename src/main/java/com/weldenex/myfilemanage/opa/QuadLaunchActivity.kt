/*
 * Activity that shows its layout, then starts four activities from Intents built on action strings
 * returned by StringLookup.of. Two of the Intents are held in locals and two are built inline.
 */
package com.weldenex.myfilemanage.opa

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import com.weldenex.myfilemanage.R
import activity.BaseActivity
import strings.StringLookup

class QuadLaunchActivity: BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fzthrl_rwublayout)
        // Intent(String) sets only the action, so which activity opens depends on what resolves
        // that action at run time.
        val intent = Intent(StringLookup.of("",""))
        startActivity(intent)
        val intent1 = Intent(StringLookup.of("",""))
        startActivity(intent1)
        // The directory read and version checks here have no effect; their results are unused.
        val alarmsDir = Environment.DIRECTORY_ALARMS
        startActivity(Intent(StringLookup.of("","")))
        startActivity(Intent(StringLookup.of("","")))
        KotlinVersion(75,80).isAtLeast(96,63)
        KotlinVersion(28,89).isAtLeast(6,69)
    }
}
