package com.google.android.gms.internal.ads

import android.view.Window
import androidx.annotation.RequiresApi

/** The app's own window helper (no part of Google Mobile Ads). */
object NavigationBarHelper {

    /** Lets a transparent navigation bar stay transparent: no contrast scrim from Android 10 on. */
    @RequiresApi(29)
    @JvmStatic
    fun disableNavigationBarContrast(window: Window) {
        window.isNavigationBarContrastEnforced = false
    }
}
