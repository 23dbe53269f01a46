package app.actions

import android.app.Activity
import android.view.View

/** A PDF screen's top-bar back button (kind 10: PdfViewerActivity): closes the screen. */
class ClickPayload(private val activity: Activity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            10 -> activity.finish()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
