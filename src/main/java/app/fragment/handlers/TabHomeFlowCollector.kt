/*
 * Feeds each userState value to TabHomeUserStateHandler, and collectLatest cancels an unfinished
 * handler whenever a newer value arrives.
 */
package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.TabHomeFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun TabHomeFlowCollector(fragment: TabHomeFragment) {
    (fragment.userViewModel).userState
        .collectLatest { value -> TabHomeUserStateHandler(fragment, value) }
}
