/*
 * Declares a broadcast receiver whose onReceive ignores every broadcast and uses neither the
 * context nor the intent.
 */
package com.weldenex.myfilemanage.cleanReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CleanBroadcastNotifyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
