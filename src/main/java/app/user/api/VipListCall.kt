/*
 * Fetches the VIP list for one code from the user service and returns it as a VipResponse when
 * invoked.
 */
package app.user.api

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.VipResponse

class VipListCall(
    private val repository: DictionaryViewModel,
    private val code: String,
) : ApiCall {
    override suspend fun invoke(): ApiResponse<VipResponse> =
        repository.userService().getVipList(code)
}
