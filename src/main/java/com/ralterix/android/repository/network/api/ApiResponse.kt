package com.ralterix.android.repository.network.api

/**
 * API response wrapper.
 *
 * @param <T> The type of data contained in the response
 */
data class ApiResponse<T> (
    /**
     * The response code.
     */
    val code: Int,

    /**
     * The response message.
     */
    val msg: String,

    /**
     * The response data.
     */
    val data: T?
) {
    /**
     * Checks if the response is successful.
     *
     * @return `true` if successful, otherwise `false`
     */
    val isSuccessful: Boolean
        get() = code == 0 || code == 200
}
