/*
 * Collects the view model's eventFlow and passes each event to a TabLocalEventHandler.
 * collectLatest cancels unfinished handling when a newer event arrives.
 */
package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.TabLocalFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * TabLocalEvent事件收集逻辑
 */
class TabLocalEventCollector(
    private val fragment: TabLocalFragment
) {
    /**
     * 开始收集事件流
     */
    suspend fun collectEvents() {
        fragment.viewModel.eventFlow
            .collectLatest(TabLocalEventHandler(fragment))
    }
}
