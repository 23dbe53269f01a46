/*
 * Fetches the dictionary from the user service as an ApiCall, sending an empty parameter map and
 * returning a DictionaryResponse.
 */
package app.user.api

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.DictionaryResponse

class DictionaryCall(
    private val repository: DictionaryViewModel,
) : ApiCall {
    override suspend fun invoke(): ApiResponse<DictionaryResponse> =
        repository.userService().getDictionary(emptyMap())
}
