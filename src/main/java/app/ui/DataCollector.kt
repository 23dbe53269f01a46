/*
 * Watches the user data store through FlowMapper and reloads user info for each mapped value;
 * collectLatest cancels an unfinished refresh when a newer value arrives.
 */
package app.ui

import app.prefs.UserDataStore
import app.prefs.FlowMapper
import com.ralterix.android.word.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest

/** Collects the mapped data flow and triggers UserInfoRefresh */
class DataCollector(private val activity: MainActivity) {
    suspend fun collect() {
        val viewModel = activity.userDataStore.value as UserDataStore
        val flow = viewModel.dataStore.data
        val stateFlow = FlowMapper<String?>(flow, 5)
        stateFlow.collectLatest(UserInfoRefresh(activity)::refresh)
    }
}
