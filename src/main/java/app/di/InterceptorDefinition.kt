package app.di

import app.net.DeviceInfoInterceptor
import okhttp3.Interceptor
import org.koin.core.definition.Definition

object InterceptorDefinition {
    /**
     * The app's only OkHttp interceptor: form POSTs go out as JSON carrying the device information.
     */
    val instance: Definition<Interceptor> = { DeviceInfoInterceptor() }
}
