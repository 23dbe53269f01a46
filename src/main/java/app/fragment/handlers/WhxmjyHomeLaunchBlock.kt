package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched on each resume of the home (WhxmjyHomeLaunchCollector): follows the document list.
 */
class WhxmjyHomeLaunchBlock(private val fragment: WhxmjyHomeFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WhxmjyFlowCollector(fragment)
}
