package capture

/** The camera screen's top menu (TopMenuView): back and the settings panel. */
interface TopMenuInterface {
    fun onBackClick()

    /** Opens or closes the settings panel (grid, exposure). */
    fun onSettingClick()
}
