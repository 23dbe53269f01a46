/*
 * Starts LifecycleBlock each time the activity reaches the resumed state. repeatOnLifecycle
 * cancels the block when the activity drops below resumed, restarts it on the next resume, and
 * suspends until the lifecycle is destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs LifecycleBlock while the activity is resumed */
class LifecycleCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that MainActivity launches. */
    constructor(activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED, LifecycleBlock(activity))
    }
}
