package app.user.api

import com.ralterix.android.repository.network.api.ApiResponse

/** Stores a successful response, before its data is handed on. */
interface DataSaver {
    suspend operator fun invoke(response: ApiResponse<out Any?>)
}
