package app.handlers

import com.ralterix.android.word.ui.file.PdfPreviewActivity
import com.ralterix.android.word.viewmodel.FileDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The PDF preview's load: shows each list of page images that the view model gives for the folder
 * it loaded (PdfPreviewActivity asks for it before launching this).
 */
class LoadPdfPreviewData(private val activity: PdfPreviewActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that PdfPreviewActivity launches. */
    constructor(activity: PdfPreviewActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel.value as FileDetailViewModel
        viewModel.files.collect { files -> activity.adapter.setList(files) }
    }
}
