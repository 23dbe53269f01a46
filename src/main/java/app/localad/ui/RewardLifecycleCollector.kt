/*
 * Collects reward state only while the activity is resumed; repeatOnLifecycle cancels collection
 * below RESUMED and restarts it on each return.
 */
package app.localad.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pelsavel.android.me.activity.LocalRewardActivity

internal suspend fun rewardLifecycleCollector(activity: LocalRewardActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectRewardState(activity)
    }
}
