/*
 * Builds a Cache around a provider lambda, picking the implementation from the variant fixed at
 * construction; invoke delegates to createCache so an instance can be passed as a plain function.
 */
package app.cache

import app.storage.Cache

class CacheFactory(private val variant: Int) : (() -> Any?) -> Cache {

    /**
     * Any variant outside 0 to 4, including CACHE_LOCAL's 5, falls to VariantCache with 3.
     */
    fun createCache(cacheProvider: () -> Any?): Cache = when (variant) {
        0 -> BooleanCache(cacheProvider, false)
        1 -> VariantCache(cacheProvider, 0)
        2 -> IntCache(cacheProvider, 0)
        3 -> VariantCache(cacheProvider, 1)
        4 -> VariantCache(cacheProvider, 2)
        else -> VariantCache(cacheProvider, 3)
    }

    override fun invoke(cacheProvider: () -> Any?): Cache = createCache(cacheProvider)

    companion object {
        @JvmField val CACHE_DEFAULT = CacheFactory(0)
        @JvmField val CACHE_OPTIONAL = CacheFactory(1)
        @JvmField val CACHE_DEFERRED = CacheFactory(2)
        @JvmField val CACHE_BOUNDED = CacheFactory(3)
        @JvmField val CACHE_SHARED = CacheFactory(4)
        @JvmField val CACHE_LOCAL = CacheFactory(5)
    }
}
