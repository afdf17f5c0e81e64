package androidx.core.view

import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi

/** The app's own system-bar controller for Android 8 to 10: the decor view's flags, navigation bar included. */
@RequiresApi(26)
class DecorViewControllerImpl26(window: Window, view: View) : DecorViewControllerImpl(window, view) {

    override fun setAppearanceLightNavigationBars(isLight: Boolean) =
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, isLight)
}
