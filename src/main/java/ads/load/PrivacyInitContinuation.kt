package ads.load

import android.app.Application
import com.pelsavel.android.me.repository.localcache.AdLocalCache
import app.startup.AdConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Combines the init flow with the privacy consent flow and collects the latest state.
 */
internal suspend fun privacyInitContinuation(application: Application, repository: AdConfig) {
    val init = AppHolder.initFlow(application, repository)
    val privacyFlow = AdLocalCache.privacyAgreeFlow
    // combine emits only after both flows have emitted at least once. collectLatest cancels the
    // running collector block whenever a newer combined state arrives.
    val flow = combine(init, privacyFlow, InitStateCombiner())
    flow.collectLatest(InitStateCollector(application, repository))
}
