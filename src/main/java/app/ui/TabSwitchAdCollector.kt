package app.ui

import androidx.lifecycle.ProcessLifecycleOwner
import com.ralterix.android.word.ui.TabSwitchInsertAdViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

// Follows the process lifecycle state on behalf of the tab-switch ad model
class TabSwitchAdCollector(
    private val model: TabSwitchInsertAdViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-body form that the view model launches. */
    constructor(model: TabSwitchInsertAdViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(model)

    override suspend fun invoke(scope: CoroutineScope) {
        // This follows app-wide foreground and background state, not a single activity's. The
        // StateFlow never completes, so this suspends until the scope is cancelled.
        ProcessLifecycleOwner.get()
            .lifecycle
            .currentStateFlow
            .collectLatest(BackgroundAdReset(model))
    }
}
