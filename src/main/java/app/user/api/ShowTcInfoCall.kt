/*
 * Fetches tc info for a given path from the user service, with an empty extra-parameter map,
 * returning a ShowTcInfoBean.
 */
package app.user.api

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.ShowTcInfoBean

class ShowTcInfoCall(
    private val repository: DictionaryViewModel,
    private val path: String,
) : ApiCall {
    override suspend fun invoke(): ApiResponse<ShowTcInfoBean> =
        repository.userService().showTcInfo(path, emptyMap())
}
