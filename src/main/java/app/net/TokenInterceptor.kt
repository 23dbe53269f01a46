package app.net

import app.file.ServiceRepository
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sends the stored session token with every call: as the form field "token" of a form POST,
 * otherwise as the "token" header. Calls made before a session exists go out unchanged.
 */
class TokenInterceptor : Interceptor, KoinComponent {
    private val repository: ServiceRepository by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = repository.token
        if (token.isBlank()) return chain.proceed(request)
        val body = request.body
        if (body !is FormBody) return chain.proceed(request.newBuilder().header("token", token).build())
        val form = FormBody.Builder()
        for (i in 0 until body.size) form.addEncoded(body.encodedName(i), body.encodedValue(i))
        form.add("token", token)
        return chain.proceed(request.newBuilder().method(request.method, form.build()).build())
    }
}
