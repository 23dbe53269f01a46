/*
 * Feeds each UserInfoResponse that FlowMapper derives from the user data store's flow into
 * collectUserInfo.
 */
package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.TabMineFragment
import app.prefs.FlowMapper
import app.prefs.UserDataStore
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import app.util.FlowHelper

suspend fun loadUserInfo(mineFragment: TabMineFragment) {
    // Throws at the cast if userRepository is not a UserDataStore.
    FlowHelper.collectFlow(FlowMapper<UserInfoResponse>((mineFragment.userRepository as UserDataStore).dataStore.data, 6)) { userResponse ->
        collectUserInfo(mineFragment, userResponse)
    }
}
