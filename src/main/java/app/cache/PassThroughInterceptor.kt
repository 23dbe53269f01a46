package app.cache

import okhttp3.Interceptor
import okhttp3.Response

/** The interceptor CacheProvider(1) builds: it hands the request on unchanged. */
class PassThroughInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
