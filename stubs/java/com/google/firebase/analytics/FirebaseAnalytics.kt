// Stand-in for Firebase Analytics (firebase-analytics is not served). No network: it logs each event it is
// given, with its parameters, to logcat under the tag "FirebaseAnalytics".
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        val shown = params?.keySet()?.sorted()?.joinToString(", ", "{", "}") { "$it=${params.get(it)}" } ?: "{}"
        Log.i("FirebaseAnalytics", "logEvent $name $shown")
    }

    companion object {
        internal val instance by lazy { FirebaseAnalytics() }
    }
}
