/*
 * Casts its argument to the type each kind expects and forwards it to the callback; kinds 0 to 6
 * yield Unit.
 */
package app.callback

import android.view.View

class ViewClickAdapter(val kind: Int, val callback: (Any?) -> Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { callback((p1 as Number).toInt()); Unit }
        1 -> { callback(p1 as StringBuilder); Unit }
        2, 3, 4, 5 -> { onViewClick(p1 as View); Unit }
        6 -> { callback(p1 as Boolean); Unit }
        else -> {
            val error = p1 as Throwable
            // Keeps the callback's throwable only when it carries the original message
            runCatching {
                val result = callback(error) as Throwable
                // Null when the new message differs from both the old message and the old
                // toString; a throw or failed cast inside runCatching also gives null.
                if (error.message != result.message && result.message != error.toString()) null else result
            }.getOrNull()
        }
    }

    fun onViewClick(view: View) {
        when (kind) {
            5 -> callback(view)
            2 -> callback(view)
            else -> callback(view)
        }
    }
}
