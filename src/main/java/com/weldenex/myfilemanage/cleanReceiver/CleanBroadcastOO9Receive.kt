/*
 * Passes every broadcast it receives to the context's startNotify extension and skips the call
 * when either the context or the intent is null.
 */
package com.weldenex.myfilemanage.cleanReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.weldenex.myfilemanage.work.startNotify

class CleanBroadcastOO9Receive : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
          context.startNotify()
        }
    }
}
