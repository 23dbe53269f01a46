package app.cache

import app.storage.Cache

/** A cached Boolean. */
class DefaultCache(cacheProvider: () -> Any?, default: Boolean) : Cache(cacheProvider, default)
