/*
 * Handles the batch edit screen's buttons: kind 0 finishes the screen, and any other kind passes
 * the adapter's selected items to deleteSelected, which deletes them behind a loading dialog and
 * reloads the list.
 */
package tasks

import android.view.View
import com.ralterix.android.word.ui.file.FileEditActivity
import com.ralterix.android.word.viewmodel.TransferFileViewModel

/** The batch edit screen's buttons: kind 0 goes back, kind 1 deletes the selected documents. */
class FileEditClickAction(private val activity: FileEditActivity, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                val selected = activity.adapter.data.filter { it.selected }
                // With nothing selected the click does nothing, and no dialog opens.
                if (selected.isEmpty()) return
                activity.loadingDialog = deleteSelected(activity, selected, activity.viewModel.value as TransferFileViewModel)
            }
        }
    }
}
