package app.cache

import app.storage.Cache

/** A cached Boolean. */
class BooleanCache(cacheProvider: () -> Any?, default: Boolean) : Cache(cacheProvider, default)
