/*
 * Builds a new OkHttp builder with fixed timeouts and a connection pool keeping up to ten idle
 * connections for five minutes.
 */
package app.network.di

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

val OkHttpBuilderFactory: (Scope, ParametersHolder) -> OkHttpClient.Builder = { scope, paramsHolder ->
    val let = scope.getAll<Interceptor>()
    OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout( 30,  TimeUnit.SECONDS)
        .writeTimeout( 10,  TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
        .apply {
            // Every Interceptor bound in the scope is added in the order getAll returns them; none
            // are added if none are bound.
            let.forEach {
                addInterceptor(it)
            }
            addNetworkInterceptor(HttpLoggingInterceptor().apply {
                // With level NONE the logging interceptor stays installed but logs nothing.
                level = HttpLoggingInterceptor.Level.NONE
            })
        }
}
