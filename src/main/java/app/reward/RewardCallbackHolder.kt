package app.reward

/**
 * The callback of the reward video being played, for the in-house reward screen, which can't be
 * handed it: it reports 200 when the reward was earned, 0 when closed before.
 */
object RewardCallbackHolder {
    @JvmField
    var callback: Callback? = null

    fun interface Callback {
        fun onResult(code: Int)
    }
}
