package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.TabHomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched on each resume of the tab (TabHomeLaunchCollector): follows the user's state.
 */
class TabHomeLaunchBlock(private val fragment: TabHomeFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TabHomeFlowCollector(fragment)
}
