/*
 * Runs TabLocalStartHandler inside repeatOnLifecycle at STARTED. It restarts on every return to
 * STARTED, is cancelled below it, and suspends until destruction.
 */
package app.fragment.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.fragment.TabLocalFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * TabLocal Start收集逻辑
 */
class TabLocalStartCollector(
    private val fragment: TabLocalFragment
) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that TabLocalFragment launches. */
    constructor(fragment: TabLocalFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    /**
     * Invoking the object as a suspend lambda ignores the scope and simply runs collectStart. The
     * two-argument constructor likewise drops its continuation.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectStart()

    /**
     * 在STARTED状态下重复执行收集
     */
    suspend fun collectStart() {
        fragment.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            TabLocalStartHandler(fragment)
        )
    }
}
