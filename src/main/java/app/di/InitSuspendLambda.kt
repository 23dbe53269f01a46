package app.di

import app.prefs.FlowMapper
import app.request.RequestRunner
import app.user.api.RequestCallbacks
import app.user.api.UserRequestBlock
import app.user.api.UserResultBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Reads the stored string from the preference data store. When it is missing or blank a new
 * session is created, otherwise the request of [StartDependencies.dictionaryViewModel] is started.
 */
fun StartDependencies.initBlock(): suspend CoroutineScope.() -> Unit = {
    val data = repository.value.preferenceStore().dataStore.data
    val stored = FlowMapper<String?>(data, 5).first()
    if (stored != null && !stored.isBlank()) {
        // Only a non-blank stored string reaches here; the request runs in the view model's scope,
        // not in the CoroutineScope this block receives.
        val viewModel = dictionaryViewModel.value
        RequestRunner.launch(
            viewModel.scope(),
            UserRequestBlock(viewModel, null),
            UserResultBlock(viewModel, null),
            RequestCallbacks.defaultHandler
        )
    } else {
        // Null and whitespace-only strings both end up here and create a new session.
        repository.value.createSession()
    }
}
