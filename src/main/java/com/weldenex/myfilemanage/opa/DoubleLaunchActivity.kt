package com.weldenex.myfilemanage.opa

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import com.weldenex.myfilemanage.R
import activity.BaseActivity
import strings.StringLookup

class DoubleLaunchActivity: BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.p_ownyvvyrlayout)
        // The directory read and version check here have no effect; their results are unused.
        val alarmsDir = Environment.DIRECTORY_ALARMS
        startActivity(Intent(StringLookup.of("","")))
        KotlinVersion(33,65).isAtLeast(61,33)
        startActivity(Intent(StringLookup.of("","")))
    }
}
