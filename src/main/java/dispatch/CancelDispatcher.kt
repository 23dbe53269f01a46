package dispatch

/** What a dialog's cancel goes on with; kind 7 (the start flow's VIP dialog) runs the flow's continue action. */
class CancelDispatcher(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
