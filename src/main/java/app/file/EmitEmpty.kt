/*
 * Emits a single FetchEmpty to the given collector and nothing else.
 */
package app.file

import kotlinx.coroutines.flow.FlowCollector
import result.FetchEmpty

class EmitEmpty {
    suspend operator fun invoke(c: FlowCollector<FetchEmpty>) {
        c.emit(FetchEmpty())
    }
}
