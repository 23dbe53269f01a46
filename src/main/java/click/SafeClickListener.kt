package click

import android.os.SystemClock
import android.view.View

/** A click listener that drops clicks coming within intervalMillis of the last one it passed on. */
class SafeClickListener(private val intervalMillis: Long, private val block: (View) -> Any?) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < intervalMillis) return
        lastClickTime = now
        block(v)
    }
}
