/*
 * Runs TabFileResumedHandler each time the fragment reaches RESUMED and cancels it when the
 * fragment drops below that state. The call suspends until the lifecycle is destroyed.
 */
package app.fragment.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.fragment.TabFileFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun collectTabFileResumed(fragment: TabFileFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, TabFileResumedHandler(fragment))
}

/** The coroutine body that TabFileFragment launches (its continuation argument unused). */
class TabFileResumedCollector(private val fragment: TabFileFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope, because the work runs in coroutines that repeatOnLifecycle starts itself.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectTabFileResumed(fragment)
}
