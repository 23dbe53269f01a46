package capture

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets one click through per [interval] ms and hands it to [listener].
 * [kind] 0 is the only kind (a plain debounce); [view] is the clicked view, [owner] the screen.
 */
class DebouncedClickListener(
    private val kind: Int,
    private val interval: Long,
    private val view: View,
    private val owner: Any,
    private val listener: (View) -> Unit
) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        listener(view)
    }
}
