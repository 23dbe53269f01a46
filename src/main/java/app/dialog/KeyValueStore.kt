package app.dialog

import app.cache.MmkvCache
import com.tencent.mmkv.MMKV

/**
 * The app's values in the default MMKV store ("is_review", "isVip", a file's tag under the file
 * name). The value comes first, then its key; a value is read back by the type of its default.
 */
object KeyValueStore {
    @JvmField val instance: KeyValueStore = this

    private val store get() = MmkvCache(MMKV.defaultMMKV())

    @JvmStatic fun put(value: Any?, key: String) = store.put(key, value)

    @JvmStatic fun putBoolean(value: Boolean, key: String) = store.put(key, value)

    @JvmStatic fun get(default: Any?, key: String): Any? = store.get(key, default)

    @JvmStatic fun getString(default: String, key: String): String? = store.get(key, default) as String?

    @JvmStatic fun delete(key: String) = store.remove(key)
}
