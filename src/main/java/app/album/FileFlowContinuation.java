/*
 * Continuation that holds the suspended state of a PreferenceFlow emit call. Resuming it stores
 * the outcome in result and re-enters emit with this same object.
 */
package app.album;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.prefs.PreferenceFlow;

public final class FileFlowContinuation extends ContinuationImpl {
    public final PreferenceFlow collector;
    public int label;
    public Object result;

    public FileFlowContinuation(PreferenceFlow fileFlow, Continuation continuation) {
        super(continuation);
        this.collector = fileFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which by the Kotlin coroutine convention tells emit that it
        // is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
