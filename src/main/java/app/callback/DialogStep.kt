package app.callback

/** The start flow's step that a dialog's result goes back to: its node and the flow. */
open class DialogStep(@JvmField val node: DialogNode, @JvmField val workFlow: WorkFlow)
