package app.cache

import app.storage.Cache

/** A cached Int. */
class IntCache(cacheProvider: () -> Any?, default: Int) : Cache(cacheProvider, default)
