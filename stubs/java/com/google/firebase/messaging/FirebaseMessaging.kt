// Stand-in for Firebase Cloud Messaging (firebase-messaging is not served). No network: the token is made on
// the device (a random id, made once and kept in the app's preferences "firebase_messaging_stand_in").
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import java.util.UUID

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() {
            val prefs = Firebase.context.getSharedPreferences("firebase_messaging_stand_in", Context.MODE_PRIVATE)
            synchronized(this) {
                val kept = prefs.getString("token", null)
                if (kept != null) return Tasks.forResult(kept)
                val made = UUID.randomUUID().toString().replace("-", "")
                prefs.edit().putString("token", made).apply()
                return Tasks.forResult(made)
            }
        }

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
