/*
 * Collects the state flow held by the fragment's userDataStore and passes each value to a
 * NewTabHomeFlowHandler. Because collectLatest is used, a new value cancels any handling still
 * running, and the call suspends while collection goes on.
 */
package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.NewTabHomeFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * NewTabHome Flow收集逻辑
 */
class NewTabHomeFlowCollector(
    private val fragment: NewTabHomeFragment
) {
    /**
     * 开始收集Flow数据
     */
    suspend fun collectFlow() {
        with(fragment) {
            val holder = userDataStore.value
            holder.stateFlow().collectLatest(NewTabHomeFlowHandler(fragment))
        }
    }
}
