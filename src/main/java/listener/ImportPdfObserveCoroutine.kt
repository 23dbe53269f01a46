package listener

import app.album.ConvertingState
import app.album.ErrorState
import app.album.ResultState
import app.dialogs.LoadingImportDialog
import app.util.MiscUtils
import com.ralterix.android.word.ui.file.ImportPdfActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The import's progress on the import screen: the loading dialog while the PDF is copied, then a
 * tip; after a done import the screen closes, back to the list that shows the new document.
 */
class ImportPdfObserveCoroutine(private val activity: ImportPdfActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that ImportPdfActivity launches. */
    constructor(activity: ImportPdfActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().state.collect { state ->
            if (state is ConvertingState) {
                activity.loadingDialog = LoadingImportDialog(activity, "正在导入…").also { it.show() }
                return@collect
            }
            activity.loadingDialog?.dismiss()
            activity.loadingDialog = null
            when (state) {
                is ResultState -> MiscUtils.showToast(activity, "导入成功", { activity.finish() })
                is ErrorState -> MiscUtils.showToast(activity, state.message)
            }
        }
    }
}
