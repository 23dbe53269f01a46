package app.cache

import app.storage.Cache

/**
 * Role 0: a cached String that is null until written (CACHE_OPTIONAL); 1: a cached Long
 * (CACHE_BOUNDED); other roles: a cached String, "" until written (CACHE_LOCAL).
 */
class VariantCache(cacheProvider: () -> Any?, role: Int) : Cache(
    cacheProvider,
    when (role) {
        0 -> null
        1 -> 0L
        else -> ""
    }
)
