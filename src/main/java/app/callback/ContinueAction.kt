package app.callback

/**
 * A dialog step's way on in the start flow: invoked when its dialog is done (agree, disagree,
 * cancel or a claimed reward), it hands the flow from the node to the next node that can enter.
 */
class ContinueAction(node: DialogNode, workFlow: WorkFlow) : DialogStep(node, workFlow), () -> Unit {
    override fun invoke() = node.forward(workFlow, null)
}
