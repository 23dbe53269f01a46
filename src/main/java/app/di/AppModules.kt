package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin modules built from the declarations of [ModuleBuilder]; the core module includes them.
 * The network ones are app.network.di.AppModules.
 */
object AppModules {
    val storageModule: Module = module(moduleDeclaration = ModuleBuilder.startupModuleDeclaration)
    val cameraModule: Module = module(moduleDeclaration = ModuleBuilder.imageLoaderModuleDeclaration)
    val adModule: Module = module(moduleDeclaration = ModuleBuilder.scopeModuleDeclaration)
    val fileModule: Module = module(moduleDeclaration = ModuleBuilder.componentModuleDeclaration)
    val interceptorModule: Module = module(moduleDeclaration = ModuleBuilder.interceptorModuleDeclaration)
    val billingModule: Module = module(moduleDeclaration = ModuleBuilder.viewModelModuleDeclaration)
    val wechatModule: Module = module(moduleDeclaration = ModuleBuilder.serviceModuleDeclaration)
}
