/*
 * Holds the Koin definition lambdas that the module objects register; each one takes the resolving
 * scope, ignores the parameters and builds one dependency. Retrofit is assembled from the "host"
 * property, an OkHttpClient resolved by type and ApiClient as the converter factory. The three
 * service singletons are each created from a Retrofit resolved from the scope.
 */
package app.network.di

import android.content.Context
import app.api.ApiClient
import app.file.FileRepository
import app.file.ServiceRepository
import app.json.JsonSerializer
import app.log.Logger
import app.prefs.UserDataStore
import app.prefs.CameraSettings
import app.prefs.CameraSettingsHolder
import app.repository.RepositoryImpl
import app.user.api.DictionaryViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralterix.android.repository.network.api.service.FileService
import com.ralterix.android.repository.network.api.service.LoginService
import com.ralterix.android.repository.network.api.service.UserService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object NetworkDefinitions {
    val contextSingleton =
        { scope: Scope, _: ParametersHolder ->
            UserDataStore(
                scope.get<Context>()
            )
        }

    val cameraSettingsSingleton =
        { scope: Scope, _: ParametersHolder ->
            CameraSettingsHolder(scope.get<Context>())
        }

    /**
     * Dates are read and written as year-month-day hour:minute:second, and lenient mode lets Gson
     * accept loosely formed JSON.
     */
    val gsonSingleton: (Scope, ParametersHolder) -> Gson = { _, _ ->
        GsonBuilder()
            .disableInnerClassSerialization()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .setLenient()
            .create()
    }

    val jsonServiceSingleton: (Scope, ParametersHolder) -> JsonSerializer = { _, _ ->
        JsonSerializer()
    }

    /**
     * A missing "requestKey" property yields null here instead of failing, and the Gson passed in
     * is the singleton above.
     */
    val apiClientSingleton: (Scope, ParametersHolder) -> ApiClient = { scope, _ ->
        ApiClient(
            scope.get<Gson>(),
            scope.getPropertyOrNull<String>("requestKey"),
            0)
    }

    val retrofitFactory: (Scope, ParametersHolder) -> Retrofit = { scope, _ ->
        val baseUrl = scope.getProperty<String>("host").also {
            Logger.xdebug("Network Retrofit base url is " + it)
        }

        Retrofit.Builder().apply {
            baseUrl(baseUrl)
            // The client type is inferred as OkHttpClient, which DataModule supplies through
            // OkHttpClientFactory.
            client(scope.get())
            addConverterFactory(scope.get<ApiClient>())
        }.build()
    }

    val interceptorSingleton: (Scope, ParametersHolder) -> RepositoryImpl = { _, _ ->
        RepositoryImpl()
    }

    val fileSingleton: (Scope, ParametersHolder) -> DictionaryViewModel = { _, _ ->
        DictionaryViewModel()
    }

    /**
     * Registered under ServiceRepository, but the instance built is a FileRepository.
     */
    val loggingSingleton: (Scope, ParametersHolder) -> ServiceRepository = { _, _ ->
        FileRepository()
    }
    // for service
    val loginServiceSingleton: (Scope, ParametersHolder) -> LoginService = { scope, _ ->
        scope.get<Retrofit>().create(LoginService::class.java)
    }
    val userServiceSingleton: (Scope, ParametersHolder) -> UserService = { scope, _ ->
        scope.get<Retrofit>().create(UserService::class.java)
    }
    val fileServiceSingleton: (Scope, ParametersHolder) -> FileService = { scope, _ ->
        scope.get<Retrofit>().create(FileService::class.java)
    }
}
