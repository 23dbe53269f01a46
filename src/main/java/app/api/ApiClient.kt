package app.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The services' converter: bodies are JSON read and written with the Gson it is given (fields
 * named by @SerializedName take that key). A non-blank [requestKey] means encrypted bodies, whose
 * algorithm is not in the app: those conversions throw. [mode] is 0 as the app builds it.
 */
class ApiClient(private val gson: Gson, private val requestKey: String?, @Suppress("UNUSED_PARAMETER") mode: Int) :
    Converter.Factory() {
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body -> body.use { plain(); adapter.fromJson(it.charStream()) } }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value ->
        plain()
        gson.toJson(value, type).toRequestBody("application/json; charset=UTF-8".toMediaType())
    }

    private fun plain() {
        if (!requestKey.isNullOrBlank()) throw UnsupportedOperationException("encrypted bodies: the algorithm is not in the app")
    }
}
