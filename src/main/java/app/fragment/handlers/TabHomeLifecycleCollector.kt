/*
 * A suspend callback that runs TabHomeLaunchCollector through repeatOnLifecycle each time the
 * fragment reaches RESUMED. The block is cancelled when the state drops below RESUMED, and the
 * call suspends until the lifecycle is destroyed.
 */
package app.fragment.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.fragment.TabHomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TabHomeLifecycleCollector(private val fragment: TabHomeFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, TabHomeLaunchCollector(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
