package com.weldenex.myfilemanage.jua

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import activity.BaseActivity
import com.weldenex.myfilemanage.R
import strings.StringDecoder

class AlarmsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cf_zzekaixoqlayout)
        Environment.DIRECTORY_ALARMS
        KotlinVersion(41, 76).isAtLeast(45, 25)
        KotlinVersion(74, 4).isAtLeast(64, 36)
        startActivity(Intent(StringDecoder.of("", "")))
        Environment.DIRECTORY_ALARMS
        KotlinVersion(26, 97).isAtLeast(84, 11)
        KotlinVersion(96, 26).isAtLeast(42, 39)
        KotlinVersion(72, 39).isAtLeast(62, 69)
        startActivity(Intent(StringDecoder.of("", "")))
        startActivity(Intent(StringDecoder.of("", "")))
        startActivity(Intent(StringDecoder.of("", "")))
    }
}
