package app.api

/** Lambda: returns argument unchanged */
object IdentityFunction : (Any?) -> Any? {
    /**
     * Default transform for safeApiCall, so success data passes through unchanged.
     */
    override fun invoke(data: Any?) = data
}
