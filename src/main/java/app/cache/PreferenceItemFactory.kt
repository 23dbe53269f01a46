/*
 * Builds a Boolean or String preference item by variant; a value of the wrong type makes the cast
 * throw ClassCastException.
 */
package app.cache

import app.storage.Cache

class PreferenceItemFactory(private val variant: Int) : (Any, Function1<Any, Unit>, Function0<Any?>) -> Any {

    companion object {
        /**
         * Variant 1 takes the String branch, not the Boolean one.
         */
        @JvmField val BOOLEAN_OR_STRING = PreferenceItemFactory(1)
    }

    override operator fun invoke(
        value: Any,
        onValueChanged: (Any) -> Unit,
        cacheProvider: () -> Any?,
    ): Cache = when (variant) {
        0 -> BooleanPreferenceItem(value as Boolean, onValueChanged, cacheProvider)
        else -> StringPreferenceItem(value as String, onValueChanged, cacheProvider)
    }
}
