/*
 * Builds three Koin modules, each from one declaration block: NetworkModule's network and service
 * definitions, and DataModule.
 */
package app.network.di

import org.koin.core.module.Module
import org.koin.dsl.module

/** The network modules that NetworkModule.repositoryDefinitionsModule includes. */
object AppModules {
    val networkModule: Module = module(moduleDeclaration = NetworkModule.networkDefinitionsModule)
    /**
     * DataModule is itself passed as the declaration, so it is a Module.() -> Unit block.
     */
    val dataModule: Module = module(moduleDeclaration = DataModule)
    val serviceModule: Module = module(moduleDeclaration = NetworkModule.serviceDefinitionsModule)
}
