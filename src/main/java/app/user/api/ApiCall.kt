package app.user.api

import com.ralterix.android.repository.network.api.ApiResponse

/** One call of a service, run by JsonSerializer.request. */
interface ApiCall {
    suspend operator fun invoke(): ApiResponse<out Any?>
}
