package app.fragment.handlers;

import com.ralterix.android.word.ui.fragment.TabHomeFragment;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Stores each collected count in the fragment, treating null as 0.
 */
public final class TabHomeCountCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TabHomeFragment fragment;

    /**
     * Holds the item passed to create until invokeSuspend reads it.
     */
    public Object value;

    public TabHomeCountCollector(final TabHomeFragment fragment, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }
    /**
     * Each received value gets its own collector bound to the same fragment.
     */
    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        final TabHomeCountCollector countCollector = new TabHomeCountCollector(this.fragment, completion);
        countCollector.value = value;
        return countCollector;
    }

    /**
     * A non-Integer item fails this cast before count changes. The body runs at once, with
     * Unit.INSTANCE passed in and returned.
     */
    @Override
    public final Object invoke(final Object integer, final Object completion) {
        ((TabHomeCountCollector)this.create((Integer)integer, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        // A null item stores 0, so cameraQuota always holds a number.
        final Integer n = (Integer)this.value;
        int intValue;
        if (n != null) {
            intValue = n;
        }
        else {
            intValue = 0;
        }
        ((TabHomeFragment)this.fragment).cameraQuota = intValue;
        return Unit.INSTANCE;
    }
}
