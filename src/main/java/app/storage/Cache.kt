package app.storage

import kotlin.reflect.KProperty

/**
 * A property kept in a store: the value is written and read under the property's name in the
 * app.cache.Cache that cacheProvider returns, and is default until written. onValueChanged gets
 * each written value.
 */
open class Cache(
    private val cacheProvider: () -> Any?,
    private val default: Any?,
    private val onValueChanged: ((Any) -> Unit)? = null,
) {
    private var name: String? = null

    /** Binds this to the property whose name is the key. */
    fun a(property: KProperty<*>): Cache {
        name = property.name
        return this
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T =
        store().get(name ?: property.name, default) as T

    operator fun <T> setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        store().put(name ?: property.name, value)
        onValueChanged?.invoke(value as Any)
    }

    private fun store() = cacheProvider() as app.cache.Cache
}
