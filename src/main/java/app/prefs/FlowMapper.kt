package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The user DataStore's data mapped to one value per change: mode 5 the token, 6 the user (UserInfoResponse). */
class FlowMapper<T>(private val flow: Flow<Preferences>, private val mode: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(PreferenceFlow(collector, mode))
}
