/*
 * Sends a give-new request with an empty parameter map; its response payload is left untyped.
 */
package app.user.api

import com.ralterix.android.repository.network.api.ApiResponse

class GiveNewCall(
    private val repository: DictionaryViewModel,
) : ApiCall {
    override suspend fun invoke(): ApiResponse<Any?> =
        repository.userService().giveNew(HashMap())
}
