package app.coroutine

import app.continuation.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.z_2

abstract class SuspendLambdaN(override val arity: Int, completion: Continuation<Any?>?) :
    SuspendContinuationBase(completion),
    FunctionBase<Any?> {

    /**
     * The arity comes from the constructor; toString uses z_2.a only when completion is null.
     */
    override fun toString(): String {
        return if (completion == null) {
            z_2.a(this)
        } else {
            super.toString()
        }
    }
}
