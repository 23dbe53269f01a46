package app.ui

/** No-op action */
object NoOpAction : () -> Unit {
    /**
     * Shared stateless instance for places that require a callback but need none.
     */
    override fun invoke() {}
}
