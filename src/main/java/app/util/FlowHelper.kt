package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects a flow into a collector (kotlinx.coroutines' collect). */
object FlowHelper {
    suspend fun <T> collectFlow(flow: Flow<T>, collector: FlowCollector<T>) = flow.collect(collector)
}
