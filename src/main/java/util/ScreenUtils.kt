package util

import android.content.Context

object ScreenUtils {
    /** The status bar's height in pixels, as the system's status_bar_height gives it (0 without one). */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
