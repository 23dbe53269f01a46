package capture

import com.ralterix.android.word.ui.camera.CaptureFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Follows the camera view model on the capture screen: the kept shots fill the bottom menu, and
 * the shutter waits while the camera takes a new exposure.
 */
class ViewStateCollector(private val fragment: CaptureFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.cameraViewModel
        viewModel.loadingLiveData.observe(fragment.viewLifecycleOwner) { loading ->
            fragment.binding?.bottomMenu?.setShutterEnabled(loading != true)
        }
        scope.launch { viewModel.shots.collect { CaptureAction(fragment, 0)(it) } }
    }
}
