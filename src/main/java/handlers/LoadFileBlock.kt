package handlers

import com.ralterix.android.word.ui.file.OfficeDetailActivity
import com.ralterix.android.word.viewmodel.FileDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The Excel / PPT result's load: shows each list of page images that the view model gives for the
 * folder it loaded (OfficeDetailActivity asks for it before launching this).
 */
class LoadFileBlock(private val activity: OfficeDetailActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that OfficeDetailActivity launches. */
    constructor(activity: OfficeDetailActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel.value as FileDetailViewModel
        viewModel.files.collect { files -> activity.adapter.setList(files) }
    }
}
