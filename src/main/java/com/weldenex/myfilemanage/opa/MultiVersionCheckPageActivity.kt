package com.weldenex.myfilemanage.opa

import android.os.Bundle
import android.os.Environment
import com.weldenex.myfilemanage.R
import activity.BaseActivity

class MultiVersionCheckPageActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.d_wcailayout)
        // The directory reads and version checks here have no effect; their results are unused.
        val alarmsDir = Environment.DIRECTORY_ALARMS
        KotlinVersion(49,9).isAtLeast(27,43)
        KotlinVersion(93,30).isAtLeast(63,89)
        val alarmsDirSecond = Environment.DIRECTORY_ALARMS
        KotlinVersion(76,34).isAtLeast(56,53)
    }
}
