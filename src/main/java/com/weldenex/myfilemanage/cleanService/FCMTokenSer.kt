/*
 * Handles Firebase Cloud Messaging callbacks: every received message calls startNotify and
 * startWork with the application context and uploads a custom event, and every new token is logged
 * and triggers a token upload.
 */
package com.weldenex.myfilemanage.cleanService

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.work.startNotify
import com.weldenex.myfilemanage.work.startWork

import strings.StringLookup

class FCMTokenSer : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        startNotify(MyApplication.mApplicationContext)
        startWork(MyApplication.mApplicationContext)
        UploadEventUtil.instance.uploadCustomEvent(StringLookup.of("", ""))
    }


    override fun onNewToken(token: String) {
        // The token itself is not written to the log
        Log.e(StringLookup.of("", ""), "token received")
        // uploadToken takes no argument, so this method does not pass the new token string to it.
        UploadEventUtil.instance.uploadToken()
    }


}
