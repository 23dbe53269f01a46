package tasks

import com.ralterix.android.word.ui.file.FrequentlyActivity
import com.ralterix.android.word.viewmodel.TransferFileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The frequently used screen's load: the documents as the view model lists them (last changed
 * first), favourites among them marked by the adapter.
 */
class FrequentlyLoadJob(private val activity: FrequentlyActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that FrequentlyActivity launches. */
    constructor(activity: FrequentlyActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel.value as TransferFileViewModel
        viewModel.loadFiles()
        viewModel.items.collect { activity.adapter.setList(it) }
    }
}
