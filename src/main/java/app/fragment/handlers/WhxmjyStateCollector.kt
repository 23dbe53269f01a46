/*
 * Passes each userState value from userInfoViewModel to WhxmjyUserStateHandler, and collectLatest
 * drops an unfinished handler when a newer value arrives.
 */
package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun WhxmjyStateCollector(fragment: WhxmjyHomeFragment) {
    (fragment.userInfoViewModel).userState
        .collectLatest { value -> WhxmjyUserStateHandler(fragment, value) }
}
