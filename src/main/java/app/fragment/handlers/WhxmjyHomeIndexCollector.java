/*
 * Coroutine lambda that receives an Integer and writes it to the fragment's index field. Each
 * invoke makes a fresh instance through create, which stores the item in value, and runs
 * invokeSuspend on it at once. That method unboxes value into index and returns Unit. Nothing in
 * the body suspends, so index is already updated when invoke returns.
 */
package app.fragment.handlers;

import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Stores each collected index in the fragment, treating null as 0.
 */
public final class WhxmjyHomeIndexCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WhxmjyHomeFragment fragment;

    public Object value;

    public WhxmjyHomeIndexCollector(final WhxmjyHomeFragment fragment, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }
    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        final WhxmjyHomeIndexCollector indexCollector = new WhxmjyHomeIndexCollector(this.fragment, completion);
        indexCollector.value = value;
        return indexCollector;
    }

    /**
     * A non-Integer item fails this cast before index changes. The body runs at once, with
     * Unit.INSTANCE passed in and returned.
     */
    @Override
    public final Object invoke(final Object integer, final Object completion) {
        ((WhxmjyHomeIndexCollector)this.create((Integer)integer, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        // A null item stores 0 in index instead of leaving the previous value there.
        final Integer n = (Integer)this.value;
        int intValue;
        if (n != null) {
            intValue = n;
        }
        else {
            intValue = 0;
        }
        ((WhxmjyHomeFragment)this.fragment).index = intValue;
        return Unit.INSTANCE;
    }
}
