/*
 * Passes each stateFlow value to WhxmjyListStateHandler, and a newer value cancels any handler
 * that has not yet finished.
 */
package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun WhxmjyFlowCollector(fragment: WhxmjyHomeFragment) {
    (fragment.viewModel).stateFlow.collectLatest { state -> WhxmjyListStateHandler(fragment, state) }
}
