package ads

import ads.load.AdListener
import ads.load.LoadedAd
import app.callback.FlowNode
import app.callback.WorkFlow

/**
 * The start flow's interstitial listener (kind 2): when the interstitial closes, or can't show,
 * the node hands the flow on.
 */
class AdShowCallback(
    private val kind: Int,
    private val node: FlowNode,
    private val workFlow: WorkFlow,
    private val data: Any?,
) : AdListener {
    override fun onAdClose(ad: LoadedAd) = node.forward(workFlow, data)

    override fun onAdShowFail(code: Int, message: String?) {
        super.onAdShowFail(code, message)
        node.forward(workFlow, data)
    }
}
