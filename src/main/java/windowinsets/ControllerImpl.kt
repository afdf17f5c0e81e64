package windowinsets

/** Light or dark icons on the system bars; one implementation per Android version range (androidx.core.view.*ControllerImpl*). */
abstract class ControllerImpl {

    /** Dark navigation-bar icons for a light background when [isLight]. */
    abstract fun setAppearanceLightNavigationBars(isLight: Boolean)

    /** Dark status-bar icons for a light background when [isLight]. */
    protected abstract fun setAppearanceLightStatusBars(isLight: Boolean)

    fun lightStatusBars() = setAppearanceLightStatusBars(true)

    fun lightNavigationBars() = setAppearanceLightNavigationBars(true)

    fun clearLightBars() {
        setAppearanceLightStatusBars(false)
        setAppearanceLightNavigationBars(false)
    }
}
