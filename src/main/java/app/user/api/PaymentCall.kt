/*
 * Requests payment data from the user service for one user id and platform, returned as a
 * PayResponse when invoked.
 */
package app.user.api

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.PayResponse

class PaymentCall(
    private val repository: DictionaryViewModel,
    private val uid: String,
    private val platform: String,
) : ApiCall {
    override suspend fun invoke(): ApiResponse<PayResponse> =
        repository.userService().payment(uid, platform)
}
