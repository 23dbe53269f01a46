package app.ui

/** Lambda: a privacy dialog button's action (kind 2 after agree, 3 after disagree): the start flow goes on. */
class ActionDispatcher(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    /**
     * Runs the dialog step's continue action as a plain no-argument lambda.
     */
    override fun invoke() {
        action()
    }
}
