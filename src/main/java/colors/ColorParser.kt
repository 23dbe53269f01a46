package colors

import android.graphics.Color

/** Reads an in-house ad's colour setting, such as "#2F6BFF" or "#802F6BFF". */
object ColorParser {
    /** The colour, or null when the setting is blank or not a colour (the caller keeps its own then). */
    @JvmStatic
    fun parse(value: String?): Int? {
        if (value.isNullOrBlank()) return null
        return try {
            Color.parseColor(value.trim())
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
