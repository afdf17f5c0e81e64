package com.weldenex.myfilemanage.jua

import android.os.Bundle
import activity.BaseActivity
import com.weldenex.myfilemanage.R

class BlankActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gfd_exglayout)
    }
}
