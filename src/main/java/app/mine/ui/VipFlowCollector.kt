/*
 * Passes each userDataStore state to vipStateBlock, cancelling an unfinished call when a newer
 * state arrives.
 */
package app.mine.ui

import com.ralterix.android.word.ui.mine.VipActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun com.ralterix.android.word.ui.mine.VipActivity.vipFlowCollector() {
    userDataStore.stateFlow().collectLatest {
        vipStateBlock(it)
    }
}
