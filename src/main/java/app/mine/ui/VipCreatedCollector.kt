/*
 * Runs vipCreatedBlock whenever the activity is at least CREATED and cancels it below that state;
 * the call suspends until the activity is destroyed.
 */
package app.mine.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.mine.VipActivity

internal suspend fun com.ralterix.android.word.ui.mine.VipActivity.vipCreatedCollector() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        vipCreatedBlock()
    }
}
