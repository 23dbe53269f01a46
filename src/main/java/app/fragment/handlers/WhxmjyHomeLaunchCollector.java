package app.fragment.handlers;

import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment;

import kotlin.jvm.functions.Function2;

/**
 * Launches WhxmjyHomeLaunchBlock in the received coroutine scope.
 */
public final class WhxmjyHomeLaunchCollector extends ae.i_2 implements Function2 {

    public final WhxmjyHomeFragment fragment;

    public Object value;

    public WhxmjyHomeLaunchCollector(final WhxmjyHomeFragment fragment, final yd.e completion) {
        super(2, completion);
        this.fragment = fragment;
    }
    /**
     * Each received value gets a new collector bound to the same fragment.
     */
    @Override
    public final yd.e create(final Object value, final yd.e completion) {
        final WhxmjyHomeLaunchCollector launchCollector = new WhxmjyHomeLaunchCollector(this.fragment, completion);
        launchCollector.value = value;
        return launchCollector;
    }

    /**
     * An object that is not a qe.b0_2 fails this cast before any block is launched.
     */
    @Override
    public final Object invoke(final Object o, final Object completion) {
        ((WhxmjyHomeLaunchCollector)this.create((qe.b0_2)o, (yd.e)completion)).invokeSuspend(ud.m_2.a);
        return ud.m_2.a;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        e1.e.C(result);
        // Every run builds a new WhxmjyHomeLaunchBlock for the same fragment, with null as its
        // second argument.
        e1.a_2.z((qe.b0_2)this.value, null, null, new WhxmjyHomeLaunchBlock(this.fragment, null), 3);
        return ud.m_2.a;
    }
}
