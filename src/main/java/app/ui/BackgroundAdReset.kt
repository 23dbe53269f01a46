package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ralterix.android.word.ui.TabSwitchInsertAdViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * The app's foreground state for the tab-switch interstitials: once the app has gone to the
 * background (the process lifecycle falls below STARTED), every tab shows its interstitial again
 * on its next switch.
 */
class BackgroundAdReset(private val model: TabSwitchInsertAdViewModel) : suspend (Lifecycle.State) -> Unit {
    override suspend fun invoke(state: Lifecycle.State) {
        if (!state.isAtLeast(Lifecycle.State.STARTED)) {
            model.shownInsertAds.clear()
        }
    }
}

/** The lifecycle's current state, again on each change (lifecycle-runtime 2.7's currentStateFlow). */
val Lifecycle.currentStateFlow: Flow<Lifecycle.State>
    get() = callbackFlow {
        // Adding the observer reports the states up to the current one at once.
        val observer = LifecycleEventObserver { _, _ -> trySend(currentState) }
        addObserver(observer)
        awaitClose { removeObserver(observer) }
    }.flowOn(Dispatchers.Main.immediate).distinctUntilChanged()
