/*
 * Sends a create-tc request to the user service, passing session id, code and auth in that order,
 * and returns its CreateTcBean response.
 */
package app.user.api

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.CreateTcBean

class CreateTcCall(
    private val repository: DictionaryViewModel,
    private val sessionId: String,
    private val code: String,
    private val auth: String,
) : ApiCall {
    override suspend fun invoke(): ApiResponse<CreateTcBean> =
        repository.userService().createTc(sessionId, code, auth)
}
