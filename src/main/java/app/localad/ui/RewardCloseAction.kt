/*
 * Handles a close on the reward screen by type: 0 reports result 0 to any registered reward
 * callback, then finishes; other types mark the view model paused and pause the video.
 */
package app.localad.ui

import app.reward.RewardCallbackHolder
import com.pelsavel.android.me.activity.LocalRewardActivity

internal class RewardCloseAction(
    private val activity: LocalRewardActivity, private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                // RewardCallbackHolder.callback后处理
                RewardCallbackHolder.callback?.onResult(0)
                activity.finish()
            }

            else -> {
                activity.viewModel.paused = true
                activity.videoView.pause()
            }
        }
    }
}
