/*
 * Wraps the asset-info request as an ApiCall, invoking the user service with an empty parameter
 * map.
 */
package app.user.api

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.AssetInfoResponse

class AssetInfoCall(
    private val repository: DictionaryViewModel,
) : ApiCall {
    override suspend fun invoke(): ApiResponse<AssetInfoResponse> =
        repository.userService().getAssetInfo(HashMap())
}
