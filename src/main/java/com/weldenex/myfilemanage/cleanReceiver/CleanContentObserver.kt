/*
 * Reacts to any observed content change by posting a notification through sendMsgNotify with id
 * 330, whatever selfChange says.
 */
package com.weldenex.myfilemanage.cleanReceiver

import android.database.ContentObserver
import android.os.Handler

import com.weldenex.myfilemanage.extend.sendMsgNotify

import ObfuscatedSupportPackage.StringLookup

class CleanContentObserver(handler: Handler) : ContentObserver(handler)  {
    override fun onChange(selfChange: Boolean) {
        sendMsgNotify(true, notifyId = 330, intentAction = StringLookup.lookup("", ""))
    }
}
