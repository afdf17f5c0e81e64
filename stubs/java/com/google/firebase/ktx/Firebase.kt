// Stand-in for Firebase (no Firebase artifact is served): the `Firebase` entry point the ktx extensions
// (`Firebase.remoteConfig`, `Firebase.analytics`) hang on, and the application context the stand-ins read.
// Firebase gets that context from its init provider; here it comes from the running application.
package com.google.firebase.ktx

import android.app.ActivityThread
import android.content.Context

object Firebase {
    internal val context: Context
        get() = ActivityThread.currentApplication() ?: error("Firebase stand-in: no application is running")
}
