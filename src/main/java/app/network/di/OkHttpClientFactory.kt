/*
 * Builds a client from a freshly resolved builder, so each resolution gets its own OkHttpClient.
 */
package app.network.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OkHttpClientFactory: (Scope, ParametersHolder) -> OkHttpClient = { scope, _ ->  scope.get<OkHttpClient.Builder>().build()}
