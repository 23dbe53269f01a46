package app.user.api

import kotlin.coroutines.Continuation

/**
 * Loads the signed-in user's assets (VIP, expiry, uses left, gift taken) and stores them in the
 * user's DataStore. The second argument is the unused continuation slot of the callers' form.
 */
class UserRequestBlock(
    private val viewModel: DictionaryViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?
) : suspend () -> Any {
    override suspend fun invoke(): Any = viewModel.apiService()
        .request(AssetInfoCall(viewModel), AssetInfoSaver(viewModel), ResponseMapper.assetInfoMapper)
}
