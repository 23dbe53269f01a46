package app.dispatch

import ads.load.AdCodes

/** A reward video's skip (kind 2): a VIP watches no video, and the reward's callback gets 200 at once. */
class DispatchAction(private val kind: Int, private val callback: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(AdCodes.REWARDED)
    }
}
