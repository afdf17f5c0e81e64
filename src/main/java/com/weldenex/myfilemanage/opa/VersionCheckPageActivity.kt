package com.weldenex.myfilemanage.opa

import android.os.Bundle
import com.weldenex.myfilemanage.R
import activity.BaseActivity

class VersionCheckPageActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.zmvaz_zptelayout)
        // The version check has no effect; its result is unused.
        KotlinVersion(96,67).isAtLeast(94,58)
    }
}
