/*
 * Handles package install and package removal broadcasts by calling sendMsgNotify, passing the
 * received action on with it.
 */
package com.weldenex.myfilemanage.cleanReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.weldenex.myfilemanage.extend.sendMsgNotify

class CleanBroadcastApkReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Nothing happens if the intent or its action is null, or if the action is anything other
        // than the two cases below.
        intent?.action?.let {
            when (it) {
                Intent.ACTION_PACKAGE_ADDED
                -> {
                    // second parameter left at its default value
                    sendMsgNotify(true, notifyId = 888, intentAction = it)
                }

                // Removals pass id 777 and installs pass 888, so the two cases reach sendMsgNotify
                // with different ids.
                Intent.ACTION_PACKAGE_REMOVED -> {
                    sendMsgNotify(true, notifyId = 777, intentAction = it)
                }

            }
        }
    }
}
