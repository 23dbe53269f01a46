package ads.load

import app.callback.FlowNode
import app.callback.WorkFlow

/**
 * The "support" reward video's skip (kind 3): a VIP watches no video, so the support counts as
 * given ([callback] gets 200) and the start flow goes on.
 */
class AdCallbackAction(
    private val kind: Int,
    private val callback: (Int) -> Unit,
    private val node: FlowNode,
    private val workFlow: WorkFlow,
) : () -> Unit {
    override fun invoke() {
        callback(AdCodes.REWARDED)
        node.forward(workFlow, null)
    }
}
