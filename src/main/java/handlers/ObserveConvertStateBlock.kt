package handlers

import app.album.ConvertingState
import app.album.ErrorState
import app.album.PrepareState
import app.album.ResultState
import app.dialogs.LoadingImportDialog
import app.util.MiscUtils
import com.ralterix.android.word.ui.file.PdfConvertActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The conversion's progress on PdfConvertActivity: the loading dialog from the start of the PDF's
 * rendering (it stays through the upload, until HandleSelectedFilesBlock is done); the rendered
 * pages handed on to handleSelectedFiles; a failed rendering told.
 */
class ObserveConvertStateBlock(private val activity: PdfConvertActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that PdfConvertActivity launches. */
    constructor(activity: PdfConvertActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getPdfPagerViewModel().state.collect { state ->
            when (state) {
                is ConvertingState -> {
                    activity.loadingDialog?.dismiss()
                    activity.loadingDialog = LoadingImportDialog(activity, "正在转换中…").also { it.show() }
                }
                is ResultState -> {
                    // Handed on once: a screen made again (the view model kept) doesn't upload the pages again.
                    activity.getPdfPagerViewModel().state.value = PrepareState.INSTANCE
                    PdfConvertActivity.handleSelectedFiles(activity, state.list as List<String>)
                }
                is ErrorState -> {
                    activity.loadingDialog?.dismiss()
                    activity.loadingDialog = null
                    MiscUtils.showToast(activity, state.message)
                }
            }
        }
    }
}
