package app.localad.ui

import app.reward.RewardCallbackHolder
import com.pelsavel.android.me.activity.LocalRewardActivity
import com.pelsavel.android.me.activity.LocalRewardViewModel
import com.whxm.officewords.R
import kotlinx.coroutines.flow.FlowCollector

/** Shows each reward state on the screen; the first time the video counts as watched, reports 200. */
internal class RewardStateCollector(private val activity: LocalRewardActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val countdown = activity.binding.tvCountdown
        when (value) {
            LocalRewardViewModel.LOADING -> countdown.setText(R.string.local_reward_loading)
            LocalRewardViewModel.FAILED -> countdown.setText(R.string.local_reward_failed)
            0 -> {
                countdown.setText(R.string.local_reward_done)
                // The state comes again on each resume: the reward is reported once.
                if (!activity.viewModel.rewarded) {
                    activity.viewModel.rewarded = true
                    RewardCallbackHolder.callback?.onResult(200)
                }
            }
            else -> countdown.text = activity.getString(R.string.local_reward_countdown, value)
        }
    }
}
