/*
 * Passes one UserInfoResponse to UserInfoHandler for the mine fragment, handing that work to
 * CoroutineBuilders.withContext with Dispatchers.Main.
 */
package app.fragment.handlers

import com.ralterix.android.repository.network.api.model.UserInfoResponse
import com.ralterix.android.word.ui.fragment.TabMineFragment
import app.util.CoroutineBuilders
import kotlinx.coroutines.Dispatchers

suspend fun collectUserInfo(mineFragment: TabMineFragment, userResponse: UserInfoResponse) {
    CoroutineBuilders.withContext(UserInfoHandler(mineFragment, userResponse), Dispatchers.Main)
}
