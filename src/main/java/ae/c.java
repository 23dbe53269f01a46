package ae;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl, the state of compiled suspend functions, under R8's short name. */
public abstract class c extends ContinuationImpl {
    public c(Continuation<Object> completion) {
        super(completion);
    }
}
