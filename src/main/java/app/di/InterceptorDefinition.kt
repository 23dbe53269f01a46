package app.di

import app.net.TokenInterceptor
import okhttp3.Interceptor
import org.koin.core.definition.Definition

object InterceptorDefinition {
    /**
     * The app's only OkHttp interceptor: every call goes out with the stored session token (the
     * services' calls name no token themselves). DeviceInfoInterceptor works on the ad module's
     * paths and belongs to that module's client.
     */
    val instance: Definition<Interceptor> = { TokenInterceptor() }
}
