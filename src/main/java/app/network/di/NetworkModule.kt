/*
 * Groups definitions into three module-builder lambdas: settings stores, repositories with
 * included modules, and Retrofit-backed services. The explicit type arguments set the key each
 * instance is resolved by, so the CameraSettingsHolder is looked up as CameraSettings.
 */
package app.network.di

import app.file.ServiceRepository
import app.prefs.UserDataStore
import app.prefs.CameraSettings
import app.repository.RepositoryImpl
import app.user.api.DictionaryViewModel
import com.ralterix.android.repository.network.api.service.FileService
import com.ralterix.android.repository.network.api.service.LoginService
import com.ralterix.android.repository.network.api.service.UserService
import org.koin.core.module.Module

object NetworkModule {
    val networkDefinitionsModule: Module.() -> Unit = {

        single<UserDataStore>(definition = NetworkDefinitions.contextSingleton)
        single<CameraSettings>(definition = NetworkDefinitions.cameraSettingsSingleton)
    }

    /**
     * Including the AppModules network, data and service modules means loading this one also loads
     * their definitions.
     */
    val repositoryDefinitionsModule: Module.() -> Unit = {
        single<RepositoryImpl>(
            definition = NetworkDefinitions.interceptorSingleton
        )

        single<DictionaryViewModel>(
            definition = NetworkDefinitions.fileSingleton
        )
        single<ServiceRepository>(
            definition = NetworkDefinitions.loggingSingleton
        )
        includes(AppModules.networkModule, AppModules.dataModule, AppModules.serviceModule)
    }

    /**
     * Each service resolves Retrofit on first use, and since Retrofit is a factory, each service
     * gets its own Retrofit and OkHttpClient.
     */
    val serviceDefinitionsModule: Module.() -> Unit = {
        single<LoginService>(
            definition = NetworkDefinitions.loginServiceSingleton
        )
        single<UserService>(
            definition = NetworkDefinitions.userServiceSingleton
        )
        single<FileService>(
            definition = NetworkDefinitions.fileServiceSingleton
        )
    }
}
