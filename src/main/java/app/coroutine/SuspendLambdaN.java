package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's SuspendLambda, the base of compiled suspend lambdas, with the arity given by the subclass. */
public abstract class SuspendLambdaN extends SuspendLambda {
    public SuspendLambdaN(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
