/*
 * Click listener that runs the confirm callback and then dismisses the dialog; every variant
 * branch does the same two steps, so the variant does not change behaviour.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class DialogConfirmListener(
    private val onConfirm: () -> Unit,
    private val dialog: Dialog,
    private val variant: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (variant) {
            1 -> {
                // If onConfirm throws, dismiss is not reached and the dialog stays open.
                onConfirm()
                dialog.dismiss()
            }
            2 -> {
                onConfirm()
                dialog.dismiss()
            }
            3 -> {
                onConfirm()
                dialog.dismiss()
            }
            4 -> {
                onConfirm()
                dialog.dismiss()
            }
            6 -> {
                onConfirm()
                dialog.dismiss()
            }
            else -> {
                onConfirm()
                dialog.dismiss()
            }
        }
    }
}
