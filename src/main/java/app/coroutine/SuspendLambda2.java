package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's SuspendLambda for suspend lambdas of two parameters. */
public abstract class SuspendLambda2 extends SuspendLambda {
    public SuspendLambda2(Continuation<Object> completion) {
        super(2, completion);
    }
}
