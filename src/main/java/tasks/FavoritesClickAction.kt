package tasks

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialogs.LoadingImportDialog
import app.event.CollectionEvent
import app.util.MiscUtils
import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.word.ui.file.FavoritesActivity
import com.ralterix.android.word.viewmodel.TransferFileViewModel
import org.greenrobot.eventbus.EventBus

/** The favourites screen's buttons: kind 1 goes back, kind 2 deletes the selected documents. */
class FavoritesClickAction(private val activity: FavoritesActivity, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            1 -> activity.finish()
            else -> {
                val selected = activity.adapter.data.filter { it.selected }
                if (selected.isEmpty()) return
                activity.loadingDialog = deleteSelected(activity, selected, activity.viewModel.value as TransferFileViewModel)
            }
        }
    }
}

/** Deletes the selected documents behind a loading dialog (also the batch edit screen's); returns the dialog. */
internal fun deleteSelected(activity: FragmentActivity, selected: List<FileItem>, viewModel: TransferFileViewModel): LoadingImportDialog {
    val dialog = LoadingImportDialog(activity, null).also { it.show() }
    // The list here and the documents tab both reload once the folders are gone.
    viewModel.transferFile(activity, selected, { deleted ->
        dialog.dismiss()
        MiscUtils.showToast(activity, if (deleted) "删除成功" else "删除失败")
    }, {
        viewModel.loadFiles()
        EventBus.getDefault().post(CollectionEvent(0))
    })
    return dialog
}
