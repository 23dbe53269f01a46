package handlers

import com.ralterix.android.word.ui.file.PdfConvertActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/** PdfConvertActivity's list: shows the phone's PDFs (the view model's pages) as they change. */
class ListenFileChangesBlock(private val activity: PdfConvertActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that PdfConvertActivity launches. */
    constructor(activity: PdfConvertActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.getPdfPagerViewModel().pdfFiles.collectLatest { activity.adapter.submitData(it) }
    }
}
