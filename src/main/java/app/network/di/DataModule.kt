/*
 * Registers Gson, the JSON serializer and ApiClient as singletons, and the OkHttp builder, OkHttp
 * client and Retrofit as factories, so each request for those last three builds a new instance.
 */
package app.network.di

import org.koin.core.module.Module

object DataModule: Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single(definition = NetworkDefinitions.gsonSingleton)
        module.single(definition = NetworkDefinitions.jsonServiceSingleton)
        module.single(definition = NetworkDefinitions.apiClientSingleton)


        module.factory(definition = OkHttpBuilderFactory)
        module.factory(definition = OkHttpClientFactory)
        module.factory(definition = NetworkDefinitions.retrofitFactory)
    }
}
