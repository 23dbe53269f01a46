package listener

import com.ralterix.android.word.ui.file.ImportPdfActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/** The import screen's list: shows the phone's PDFs (the view model's pages) in its adapter. */
class ImportPdfLoadCoroutine(private val activity: ImportPdfActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that ImportPdfActivity launches. */
    constructor(activity: ImportPdfActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().pdfFiles.collectLatest { activity.adapter.submitData(it) }
    }
}
