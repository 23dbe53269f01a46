package app.cache

/**
 * A key-value store. A value is read back by the type of its default: Boolean, Int, Long, or
 * else a String (a null default gives null for a missing key).
 */
interface Cache {
    fun get(key: String, default: Any?): Any?

    /** A null value removes the key. */
    fun put(key: String, value: Any?)

    fun remove(key: String)
}
