package cache

/** A cache's lock; hasErrors is set when a write to its journal fails. */
open class LockObject {
    var hasErrors = false
}
