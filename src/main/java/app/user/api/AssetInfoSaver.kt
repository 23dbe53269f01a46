/*
 * Hands an asset-info response's payload to the user data store once a call has finished.
 */
package app.user.api

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.AssetInfoResponse

internal class AssetInfoSaver(
    private val repository: DictionaryViewModel,
) : DataSaver {
    override suspend operator fun invoke(response: ApiResponse<out Any?>) {
        // A null payload passes through this cast, but a non-null payload of another type throws.
        val data = response.data as AssetInfoResponse?
        // Persists the asset info through the preferences-backed state holder
        repository.userDataStore.saveAssetInfo(data)
    }
}
