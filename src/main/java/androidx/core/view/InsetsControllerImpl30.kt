/*
 * Sets light or dark system-bar appearance through the window's WindowInsetsController, with each
 * public setter passing its own appearance bit to one shared helper.
 */
package androidx.core.view

import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi
import windowinsets.ControllerImpl

/** The app's own system-bar controller for Android 11 and later: the window's insets controller. */
@RequiresApi(30)
class InsetsControllerImpl30(private val window: Window) : ControllerImpl() {

    override fun setAppearanceLightNavigationBars(isLight: Boolean) =
        appearance(isLight, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)

    override fun setAppearanceLightStatusBars(isLight: Boolean) =
        appearance(isLight, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)

    /**
     * Passing mask as the second argument changes only that bit: mask turns it on and 0 turns it
     * off, while other appearance bits stay. A null insets controller makes the call do nothing.
     */
    private fun appearance(on: Boolean, mask: Int) {
        window.insetsController?.setSystemBarsAppearance(if (on) mask else 0, mask)
    }
}
