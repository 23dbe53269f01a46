package app.di

import org.koin.core.module.Module
import org.koin.dsl.module as koinModule

/**
 * The app's module: its services and view models, with the startup, image loader, scope,
 * component, interceptor and service modules included.
 */
object CoreModule {
    val module: Module = koinModule(moduleDeclaration = ModuleBuilder.appModuleDeclaration)
}
