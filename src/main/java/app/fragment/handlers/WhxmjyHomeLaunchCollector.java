package app.fragment.handlers;

import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment;

import kotlin.jvm.functions.Function2;

/**
 * Launches WhxmjyHomeLaunchBlock in the received coroutine scope.
 */
public final class WhxmjyHomeLaunchCollector extends ae.i_2 implements Function2<Object, Object, Object> {

    public final WhxmjyHomeFragment fragment;

    public Object value;

    public WhxmjyHomeLaunchCollector(final WhxmjyHomeFragment fragment, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }
    /**
     * Each received value gets a new collector bound to the same fragment.
     */
    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        final WhxmjyHomeLaunchCollector launchCollector = new WhxmjyHomeLaunchCollector(this.fragment, completion);
        launchCollector.value = value;
        return launchCollector;
    }

    /**
     * An object that is not a qe.b0_2 fails this cast before any block is launched.
     */
    @Override
    public final Object invoke(final Object o, final Object completion) {
        ((WhxmjyHomeLaunchCollector)this.create((kotlinx.coroutines.CoroutineScope)o, (kotlin.coroutines.Continuation)completion)).invokeSuspend(ud.m_2.a);
        return ud.m_2.a;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        e1.e.C(result);
        // Every run builds a new WhxmjyHomeLaunchBlock for the same fragment, with null as its
        // second argument.
        e1.a_2.z((kotlinx.coroutines.CoroutineScope)this.value, null, null, new WhxmjyHomeLaunchBlock(this.fragment, null), 3);
        return ud.m_2.a;
    }
}
