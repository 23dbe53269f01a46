/*
 * Routes a changed config value to the matching AdConfigCache or AdLocalCache update, chosen by
 * the index each companion instance carries.
 */
package com.pelsavel.android.me.repository.localcache

internal class ConfigChangeHandler(private val index: Int) : (Any?) -> Unit {
    companion object {
        @JvmField
        val businessIdHandler = ConfigChangeHandler(0)

        @JvmField
        val blackHandler = ConfigChangeHandler(1)

        @JvmField
        val privacyHandler = ConfigChangeHandler(2)
    }

    /**
     * The casts are unchecked: a value of the wrong type, or null, makes the cast throw. Index 2
     * and any other index go to the privacy update.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> AdConfigCache.onBusinessIdChanged(value as String)
            1 -> AdConfigCache.onBlackChanged(value as String)
            else -> AdLocalCache.updatePrivacyValue(value as Boolean)
        }
    }
}
