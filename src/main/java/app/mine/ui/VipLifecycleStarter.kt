/*
 * Runs vipStartedBlock while the activity is at least STARTED, cancelling it on stop and starting
 * it again on each start.
 */
package app.mine.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.mine.VipActivity

internal suspend fun com.ralterix.android.word.ui.mine.VipActivity.vipLifecycleStarter() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        vipStartedBlock()
    }
}
