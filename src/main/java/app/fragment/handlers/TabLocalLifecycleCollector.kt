/*
 * On every entry into RESUMED, builds a fresh TabLocalStateCollector and runs collectState. That
 * run is cancelled when the fragment leaves the state, and the outer call suspends until the
 * lifecycle is destroyed.
 */
package app.fragment.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.fragment.TabLocalFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun collectTabLocalLifecycle(fragment: TabLocalFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) { TabLocalStateCollector(fragment).collectState() }
}

/** The coroutine-body form that TabLocalFragment launches. */
class TabLocalLifecycleCollector(private val fragment: TabLocalFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectTabLocalLifecycle(fragment)
}
