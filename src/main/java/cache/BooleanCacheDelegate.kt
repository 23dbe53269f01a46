package cache

/** A Boolean property kept under its name in the store that key returns. */
class BooleanCacheDelegate(key: () -> Any?, defaultValue: Boolean) :
    HandlerCacheDelegate<Boolean>(defaultValue, null, key)
