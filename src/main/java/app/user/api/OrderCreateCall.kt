/*
 * Creates an order through the user service, forwarding service, VIP name and id in constructor
 * order, and returns a VipPayResponse.
 */
package app.user.api

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.VipPayResponse

class OrderCreateCall(private val repository: DictionaryViewModel, private val service: String,
                      private val vipName: String,
                      private val id: String) : ApiCall {
    override suspend fun invoke(): ApiResponse<VipPayResponse> =
        repository.userService().orderCreate(service, vipName, id)
}
