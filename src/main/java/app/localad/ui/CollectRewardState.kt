/*
 * Feeds each state from the activity's view-model flow into a RewardStateCollector.
 */
package app.localad.ui

import com.pelsavel.android.me.activity.LocalRewardActivity

internal suspend fun collectRewardState(activity: LocalRewardActivity) {
    activity.viewModel.stateFlow.collect(RewardStateCollector(activity))
}
