package com.weldenex.myfilemanage.jua

import android.content.Intent
import android.os.Bundle
import activity.BaseActivity
import com.weldenex.myfilemanage.R
import strings.StringDecoder

class SecondActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jwxuwqx_ouhlayout)
        KotlinVersion(21, 11).isAtLeast(26, 16)
        startActivity(Intent(StringDecoder.of("", "")))
    }
}
