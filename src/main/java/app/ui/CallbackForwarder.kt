package app.ui

/** Lambda: ignores its argument and returns the callback's result */
class CallbackForwarder(private val callback: () -> Any?) : (Any) -> Any? {
    /**
     * Fits a no-argument callback into a one-argument slot; arg is discarded.
     */
    override fun invoke(arg: Any): Any? = callback()
}
