/*
 * Coroutine lambda that takes a CoroutineScope as its argument and starts TabHomeLaunchBlock for
 * the fragment inside that scope. Each invoke goes through create, which builds a fresh instance
 * with the same fragment and stores the given scope in value, then runs invokeSuspend on it
 * straight away. invokeSuspend returns Unit as soon as the child coroutine is started and does not
 * wait for the block to finish.
 */
package app.fragment.handlers;

import com.ralterix.android.word.ui.fragment.TabHomeFragment;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launches TabHomeLaunchBlock in the received coroutine scope.
 */
public final class TabHomeLaunchCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TabHomeFragment fragment;

    public Object value;

    public TabHomeLaunchCollector(TabHomeFragment fragment, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }
    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        final TabHomeLaunchCollector launchCollector = new TabHomeLaunchCollector(this.fragment, completion);
        launchCollector.value = value;
        return launchCollector;
    }

    /**
     * An object that is not a CoroutineScope fails this cast before any block is launched.
     */
    @Override
    public final Object invoke(final Object o, final Object completion) {
        ((TabHomeLaunchCollector)this.create((kotlinx.coroutines.CoroutineScope)o, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        // EmptyCoroutineContext adds nothing, so the block runs with the scope's own context, and
        // CoroutineStart.DEFAULT schedules it at once. The block gets the same fragment and a null
        // completion.
        BuildersKt.launch((kotlinx.coroutines.CoroutineScope)this.value, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TabHomeLaunchBlock(this.fragment, null));
        return Unit.INSTANCE;
    }
}
