package app.ui

import android.view.View

/** Lambda: invokes a callback on view click */
class ViewClickHandler(private val callback: () -> Unit) : (View) -> Unit {
    /**
     * The clicked view is ignored; every click just runs the callback.
     */
    override fun invoke(v: View) {
        callback()
    }
}
