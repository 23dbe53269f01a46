/*
 * Click listener that dismisses its dialog; the clicked view is ignored and every variant branch,
 * including the fallback, makes the same dismiss call.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class DialogDismissListener(private val dialog: Dialog, private val variant: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (variant) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> dialog.dismiss()
            4 -> dialog.dismiss()
            5 -> dialog.dismiss()
            6 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
