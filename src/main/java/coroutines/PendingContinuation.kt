package coroutines

/** A continuation waiting to be resumed with Unit (kotlin.coroutines.Continuation). */
typealias PendingContinuation = kotlin.coroutines.Continuation<Unit>
