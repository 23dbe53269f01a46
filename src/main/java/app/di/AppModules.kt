package app.di

import app.network.di.NetworkModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin modules built from the declarations of [ModuleBuilder] and [NetworkModule]; the core
 * and data modules include them.
 */
object AppModules {
    val storageModule: Module = module(moduleDeclaration = ModuleBuilder.startupModuleDeclaration)
    val cameraModule: Module = module(moduleDeclaration = ModuleBuilder.imageLoaderModuleDeclaration)
    val adModule: Module = module(moduleDeclaration = ModuleBuilder.scopeModuleDeclaration)
    val fileModule: Module = module(moduleDeclaration = ModuleBuilder.componentModuleDeclaration)
    val interceptorModule: Module = module(moduleDeclaration = ModuleBuilder.interceptorModuleDeclaration)
    val billingModule: Module = module(moduleDeclaration = ModuleBuilder.viewModelModuleDeclaration)
    val wechatModule: Module = module(moduleDeclaration = ModuleBuilder.serviceModuleDeclaration)

    val networkModule: Module = module(moduleDeclaration = NetworkModule.networkDefinitionsModule)
    val dataModule: Module = module(moduleDeclaration = app.network.di.DataModule)
    val serviceModule: Module = module(moduleDeclaration = NetworkModule.serviceDefinitionsModule)
}
