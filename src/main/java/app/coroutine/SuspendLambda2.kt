package app.coroutine

import app.continuation.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.z_2

/**
 * Without a completion, toString defers to z_2.a instead of the base class.
 */
abstract class SuspendLambda2(completion: Continuation<Any?>?) : ContinuationBase(completion), FunctionBase<Any?> {
    override val arity get() = 2

    override fun toString(): String =
        if (completion == null) z_2.a(this) else super.toString()
}
