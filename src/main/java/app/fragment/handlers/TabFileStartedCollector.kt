/*
 * Starts TabFileStartedHandler whenever the fragment reaches STARTED and cancels it on falling
 * below STARTED, so it also runs while the fragment is visible but paused. The call suspends until
 * the lifecycle is destroyed.
 */
package app.fragment.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.fragment.TabFileFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun collectTabFileStarted(fragment: TabFileFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED, TabFileStartedHandler(fragment))
}

/** The coroutine body that TabFileFragment launches (its continuation argument unused). */
class TabFileStartedCollector(private val fragment: TabFileFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectTabFileStarted(fragment)
}
