/*
 * Resume state for a PreferenceFlow.emit suspension. invokeSuspend records the resume value and
 * re-enters emit with this object.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for a PreferenceFlow.emit call.
public final class EmitContinuationI extends ContinuationImpl {
    public Object result;
    public int state;
    public final PreferenceFlow owner;

    public EmitContinuationI(PreferenceFlow preferenceFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = preferenceFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // emit is re-entered with a null value; the outcome it needs is read from result.
        return this.owner.emit(null, this);
    }
}
