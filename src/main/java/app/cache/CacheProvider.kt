package app.cache

import com.tencent.mmkv.MMKV

class CacheProvider(private val variant: Int) : Function0<Any?> {

    /**
     * Each call builds a new object. Variant 0 wraps MMKV.h(), and any other value gives an
     * PassThroughInterceptor.
     */
    override fun invoke(): Any? = when (variant) {
        0 -> MmkvCache(MMKV.defaultMMKV())
        else -> PassThroughInterceptor()
    }

    companion object {
        @JvmField val MMKV_PROVIDER = CacheProvider(0)
        @JvmField val PLAIN_PROVIDER = CacheProvider(1)
    }
}
