package com.pelsavel.android.me.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The in-house reward video's state: the seconds left until the reward, 0 once the video has been
 * watched, [LOADING] before it plays and [FAILED] when it can't be played.
 */
class LocalRewardViewModel : ViewModel() {
    private val seconds = MutableStateFlow(LOADING)
    val stateFlow: StateFlow<Int> = seconds.asStateFlow()

    /** While true (the close prompt is up, or the screen is left) the countdown stands still. */
    var paused = false

    /** Set once the reward has been reported, so that it is reported once. */
    var rewarded = false

    private var ticker: Job? = null

    /** The video plays: counts its [duration] in seconds down, while not paused. */
    fun start(duration: Int) {
        if (ticker != null || seconds.value == 0) return
        seconds.value = duration.coerceAtLeast(1)
        ticker = viewModelScope.launch {
            while (seconds.value > 0) {
                delay(1000)
                if (!paused && seconds.value > 0) seconds.value--
            }
        }
    }

    /** The video played to its end. */
    fun watched() {
        ticker?.cancel()
        seconds.value = 0
    }

    /** The video can't be played: no reward can be earned. */
    fun failed() {
        if (seconds.value != 0) seconds.value = FAILED
    }

    companion object {
        const val LOADING = -1
        const val FAILED = -2
    }
}
