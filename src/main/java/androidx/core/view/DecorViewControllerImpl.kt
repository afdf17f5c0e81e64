package androidx.core.view

import android.view.View
import android.view.Window
import android.view.WindowManager
import windowinsets.ControllerImpl

/** The app's own system-bar controller below Android 8: the decor view's flags; the navigation bar has no light form. */
open class DecorViewControllerImpl(protected val window: Window, protected val view: View) :
    ControllerImpl() {

    override fun setAppearanceLightNavigationBars(isLight: Boolean) {}

    override fun setAppearanceLightStatusBars(isLight: Boolean) {
        if (isLight) {
            // the light flag only shows on a drawn, not translucent, status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, isLight)
    }

    protected fun setFlag(flag: Int, on: Boolean) {
        view.systemUiVisibility = if (on) view.systemUiVisibility or flag else view.systemUiVisibility and flag.inv()
    }
}
