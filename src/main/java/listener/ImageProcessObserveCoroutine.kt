package listener

import app.dispatch.SwitchDispatcher
import com.ralterix.android.word.ui.file.ImageProcessActivity
import kotlinx.coroutines.CoroutineScope
import result.FetchSuccess
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The image screen's conversions: a made Word document opens in WordDetailActivity, recognised
 * text in TextRecognitionDetailActivity (SwitchDispatcher 11 / 10); failures are told by the
 * buttons that started them.
 */
class ImageProcessObserveCoroutine(private val activity: ImageProcessActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that ImageProcessActivity launches. */
    constructor(activity: ImageProcessActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        viewModel.result.collect { result ->
            if (result !is FetchSuccess) return@collect
            viewModel.result.value = null
            val data = result.data
            if (data is File) SwitchDispatcher(11, activity, data).invoke(true) else SwitchDispatcher(10, activity, result).invoke(true)
        }
    }
}
