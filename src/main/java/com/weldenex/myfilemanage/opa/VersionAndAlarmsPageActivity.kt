package com.weldenex.myfilemanage.opa

import android.os.Bundle
import android.os.Environment
import com.weldenex.myfilemanage.R
import activity.BaseActivity

class VersionAndAlarmsPageActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.m_dtiblayout)
        // The directory read and version check here have no effect; their results are unused.
        KotlinVersion(71,25).isAtLeast(24,91)
        val alarmsDir = Environment.DIRECTORY_ALARMS
    }
}
