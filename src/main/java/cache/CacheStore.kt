package cache

/** The ad module's name for a key-value store. */
typealias CacheStore = app.cache.Cache
