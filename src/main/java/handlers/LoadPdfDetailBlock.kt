package handlers

import com.ralterix.android.word.ui.file.PdfDetailActivity
import com.ralterix.android.word.viewmodel.FileDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The PDF page grid's load: shows each list of page images that the view model gives for the
 * folder it loaded (PdfDetailActivity asks for it before launching this).
 */
class LoadPdfDetailBlock(private val activity: PdfDetailActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that PdfDetailActivity launches. */
    constructor(activity: PdfDetailActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel.value as FileDetailViewModel
        viewModel.files.collect { files -> activity.adapter.setList(files) }
    }
}
