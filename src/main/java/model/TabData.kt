package model

import android.graphics.drawable.Drawable

/** One tab of the main screen's tab bar: its title and its icons when not selected and selected. */
class TabData(@JvmField val title: String, @JvmField val normalIcon: Drawable, @JvmField val selectedIcon: Drawable)
