/*
 * Collects the view model's stateFlow, passing each state to a TabLocalStateHandler. collectLatest
 * cancels unfinished handling when a newer state arrives.
 */
package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.TabLocalFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * TabLocalState状态收集逻辑
 */
class TabLocalStateCollector(
    private val fragment: TabLocalFragment
) {
    /**
     * 开始收集状态流
     */
    suspend fun collectState() {
        fragment.viewModel.stateFlow
            .collectLatest(TabLocalStateHandler(fragment))
    }
}
