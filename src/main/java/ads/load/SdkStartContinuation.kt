package ads.load

import kotlinx.coroutines.flow.collectLatest
import util.FlowFactory

/**
 * Builds a flow from a StartRequest through FlowFactory and collects it with StartCollector,
 * suspending until the flow completes.
 */
internal suspend fun sdkStartContinuation() {
    val flow = FlowFactory().create(StartRequest())
    val collector = StartCollector()
    flow.collectLatest(collector)
}
