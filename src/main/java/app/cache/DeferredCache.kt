package app.cache

import app.storage.Cache

/** A cached Int. */
class DeferredCache(cacheProvider: () -> Any?, default: Int) : Cache(cacheProvider, default)
