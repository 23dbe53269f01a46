package app.handlers

import com.ralterix.android.word.ui.file.WordDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The Word result's load: shows each list of page images that the view model gives for the folder
 * it loaded (WordDetailActivity asks for it before launching this).
 */
class LoadWordDetailData(private val activity: WordDetailActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that WordDetailActivity launches. */
    constructor(activity: WordDetailActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().files.collect { files -> activity.adapter.setList(files) }
    }
}
