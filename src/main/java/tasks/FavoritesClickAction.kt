package tasks

import android.view.View
import app.dialogs.LoadingImportDialog
import app.event.CollectionEvent
import app.util.MiscUtils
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
                val viewModel = activity.viewModel.value as TransferFileViewModel
                activity.loadingDialog = LoadingImportDialog(activity, null).also { it.show() }
                // The list here and the documents tab both reload once the folders are gone.
                viewModel.transferFile(activity, selected, { deleted ->
                    activity.loadingDialog?.dismiss()
                    MiscUtils.showToast(activity, if (deleted) "删除成功" else "删除失败")
                }, {
                    viewModel.loadFiles()
                    EventBus.getDefault().post(CollectionEvent(0))
                })
            }
        }
    }
}
