package app.di

import app.network.di.NetworkModule
import org.koin.core.module.Module
import org.koin.dsl.module as koinModule

/**
 * The network and repository module: Gson, OkHttp, Retrofit and the services built on it, with the
 * repositories and stores that use them.
 */
object DataModule {
    val module: Module = koinModule(moduleDeclaration = NetworkModule.repositoryDefinitionsModule)
}
