package util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Turns one of the ad module's requests into a flow that runs it off the main thread and emits its result. */
class FlowFactory {
    fun <T> create(request: suspend () -> T): Flow<T> = flow { emit(request()) }.flowOn(Dispatchers.IO)
}
