package com.weldenex.myfilemanage.cleanReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import support.StringLookup
import com.weldenex.myfilemanage.extend.sendMsgNotify

class CleanBroadcastApkReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.action?.let {
            when (it) {
                StringLookup.of("", "")
                -> {
                    // second parameter left at its default value
                    sendMsgNotify(true, notifyId = 888, intentAction = it)
                }

                StringLookup.of("", "") -> {
                    sendMsgNotify(true, notifyId = 777, intentAction = it)
                }

            }
        }
    }
}
