/*
 * Adapts an MMKV store to Cache, picking the typed MMKV call by the runtime type of the default or
 * the value.
 */
package app.cache

import com.tencent.mmkv.MMKV

/** A Cache kept in an MMKV store. */
class MmkvCache(private val mmkv: MMKV) : Cache {
    override fun get(key: String, default: Any?): Any? = when (default) {
        is Boolean -> mmkv.decodeBool(key, default)
        is Int -> mmkv.decodeInt(key, default)
        is Long -> mmkv.decodeLong(key, default)
        else -> mmkv.decodeString(key, default as String?)
    }

    override fun put(key: String, value: Any?) {
        // Values other than null, Boolean, Int or Long are cast to String, so any other type
        // throws ClassCastException.
        when (value) {
            null -> mmkv.removeValueForKey(key)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value as String)
        }
    }

    override fun remove(key: String) = mmkv.removeValueForKey(key)
}
