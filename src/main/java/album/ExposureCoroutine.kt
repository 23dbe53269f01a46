package album

import com.ralterix.android.word.viewmodel.CameraViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Lets the camera take the new exposure, then ends the view model's loading state. */
class ExposureCoroutine(private val viewModel: CameraViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(SETTLE_MS)
        viewModel.loadingLiveData.postValue(false)
    }

    companion object {
        /** How long a camera takes to settle on a new exposure compensation. */
        const val SETTLE_MS = 300L
    }
}
