// Stand-in for Firebase Cloud Messaging (firebase-messaging is not served): the service that receives messages
// and new tokens. Nothing is pushed here; the hooks run when called.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
