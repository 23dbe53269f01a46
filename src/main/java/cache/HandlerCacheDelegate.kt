package cache

import app.storage.Cache
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property kept under its name in the store that key returns; handler gets each written value. */
open class HandlerCacheDelegate<T>(defaultValue: T, private val handler: ((T) -> Unit)?, key: () -> Any?) :
    ReadWriteProperty<Any?, T> {
    private val cache = Cache(key, defaultValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = cache.getValue(thisRef, property)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cache.setValue(thisRef, property, value)
        handler?.invoke(value)
    }
}
