/*
 * Coroutine body that reads the camera's kept shots and passes their path list to a callback.
 */
package album

import android.content.Context
import com.ralterix.android.word.viewmodel.CameraViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Reads the camera's kept shots again and hands their paths to [onLoaded]. */
class LoadCacheCoroutine(
    private val context: Context,
    private val onLoaded: (List<String>) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the read runs on the IO dispatcher; onLoaded is called after withContext returns,
        // in the launching coroutine's own context.
        onLoaded(withContext(Dispatchers.IO) { CameraViewModel.keptShots(context) })
    }
}
