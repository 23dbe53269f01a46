/*
 * Plays an in-house reward video, with LocalRewardViewModel holding the countdown state. The video
 * view's callbacks drive the view model: prepared starts playback and the countdown, completion
 * marks the video watched, and an error or a missing URL marks it failed. The close button either
 * closes at once or shows a prompt, depending on that state. onResume does not restart the video
 * while the prompt is up. The start() caller passes the ad as JSON in an intent extra, which
 * onCreate reads back.
 */
package com.pelsavel.android.me.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.VideoView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import app.localad.ui.AddBackCallback
import app.localad.ui.CreationExtrasProvider
import app.localad.ui.DefaultFactoryProvider
import app.localad.ui.RewardCloseAction
import app.localad.ui.ViewModelStoreProvider
import app.localad.ui.rewardLifecycleCollector
import com.google.gson.Gson
import com.pelsavel.android.me.repository.model.VideoBean
import com.ralterix.android.word.databinding.ActivityLocalRewardBinding
import com.whxm.officewords.R
import kotlinx.coroutines.launch

/**
 * The in-house reward video: plays the ad's video with a countdown; once it has been watched the
 * reward is reported (200 through RewardCallbackHolder), and closing reports 0. Closing before the
 * end asks first, the video paused meanwhile. Back does nothing here.
 */
class LocalRewardActivity : AppCompatActivity() {
    lateinit var binding: ActivityLocalRewardBinding
    private lateinit var videoBean: VideoBean
    @Suppress("UNCHECKED_CAST")
    val viewModel: LocalRewardViewModel by ViewModelLazy(LocalRewardViewModel::class,
        ViewModelStoreProvider(this, 0) as () -> ViewModelStore, DefaultFactoryProvider(this), CreationExtrasProvider(this, 0))
    /**
     * Reads binding on each use, so it is only valid once onCreate has set it.
     */
    val videoView: VideoView get() = binding.videoView
    private var closePrompt: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocalRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoBean = Gson().fromJson(intent.getStringExtra(EXTRA_BEAN), VideoBean::class.java)
        onBackPressedDispatcher.addCallback(this, true, AddBackCallback)
        // Milliseconds round up to whole seconds: 15001 ms gives 16 and 15000 gives 15. An unknown
        // duration of -1 gives 0, which start() raises to 1.
        videoView.setOnPreparedListener { videoView.start(); viewModel.start((videoView.duration + 999) / 1000) }
        videoView.setOnCompletionListener { viewModel.watched() }
        // Returning true marks the error handled, so VideoView shows no error dialog of its own
        // and does not call the completion listener, which would report the video as watched.
        videoView.setOnErrorListener { _, _, _ -> viewModel.failed(); true }
        // With no URL, nothing will ever prepare, so the state becomes FAILED at once.
        videoBean.videoUrl?.let { videoView.setVideoURI(Uri.parse(it)) } ?: viewModel.failed()
        binding.tvClose.setOnClickListener { close() }
        binding.tvAction.setOnClickListener { openJumpUrl() }
        lifecycleScope.launch { rewardLifecycleCollector(this@LocalRewardActivity) }
    }

    override fun onResume() {
        super.onResume()
        // While the close prompt is up, the video stays still; the prompt's continue button
        // resumes it instead.
        if (closePrompt?.isShowing != true) resumeVideo()
    }

    override fun onPause() {
        super.onPause()
        RewardCloseAction(this, 1).invoke()
    }

    private fun resumeVideo() {
        // Clearing paused lets the view model's ticker take a second off again on each tick.
        viewModel.paused = false
        videoView.start()
    }

    /** While the countdown runs, asks first (paused meanwhile); else closes at once. */
    private fun close() {
        // 0 (watched), LOADING and FAILED all mean no countdown is running, so there is nothing to
        // ask about.
        if (viewModel.stateFlow.value <= 0) {
            RewardCloseAction(this, 0).invoke()
            return
        }
        RewardCloseAction(this, 1).invoke()
        closePrompt = AlertDialog.Builder(this)
            .setMessage(R.string.local_reward_close_tip)
            .setCancelable(false)
            .setPositiveButton(R.string.local_reward_continue) { _, _ -> resumeVideo() }
            .setNegativeButton(R.string.local_reward_give_up) { _, _ -> RewardCloseAction(this, 0).invoke() }
            .show()
    }

    private fun openJumpUrl() {
        val url = videoBean.jumpUrl
        if (!url.isNullOrBlank()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        /** The extra holding the ad's VideoBean as JSON. */
        const val EXTRA_BEAN = "video_bean"

        /** Shows the in-house reward video [bean]; its result goes to RewardCallbackHolder.callback. */
        @JvmStatic
        fun start(context: Context, bean: VideoBean) {
            val intent = Intent(context, LocalRewardActivity::class.java).putExtra(EXTRA_BEAN, Gson().toJson(bean))
            // Android needs a new task to start an activity from a context that is not an
            // activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
