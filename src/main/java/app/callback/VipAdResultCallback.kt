/*
 * Passes a result code to onResult, then calls listener.forward with the target only when the code
 * is 200, since notifyOnFailure is always false; kinds other than 0 also set
 * AdLocalCache.vipDialogShowed first.
 */
package app.callback

import com.pelsavel.android.me.repository.localcache.AdLocalCache

class VipAdResultCallback(
    val onResult: (Int) -> Unit,
    val listener: DialogNode,
    val target: WorkFlow,
    val kind: Int,
) : (Int) -> Unit {
    val notifyOnFailure = false

    override fun invoke(p1: Int) {
        when (kind) {
            0 -> {
                onResult(p1)
                if (p1 == 200) {
                    listener.forward(target, null)
                } else if (notifyOnFailure) {
                    listener.forward(target, null)
                }
            }
            else -> {
                onResult(p1)
                if (p1 == 200) {
                    // Set before forwarding, so the flag is already true when forward runs.
                    AdLocalCache.vipDialogShowed = true
                    listener.forward(target, null)
                } else if (notifyOnFailure) {
                    listener.forward(target, null)
                }
            }
        }
    }
}
