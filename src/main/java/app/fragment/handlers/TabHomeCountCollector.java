package app.fragment.handlers;

import com.ralterix.android.word.ui.fragment.TabHomeFragment;

import kotlin.jvm.functions.Function2;

/**
 * Stores each collected count in the fragment, treating null as 0.
 */
public final class TabHomeCountCollector extends ae.i_2 implements Function2<Object, Object, Object> {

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
     * ud.m_2.a passed in and returned.
     */
    @Override
    public final Object invoke(final Object integer, final Object completion) {
        ((TabHomeCountCollector)this.create((Integer)integer, (kotlin.coroutines.Continuation)completion)).invokeSuspend(ud.m_2.a);
        return ud.m_2.a;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        e1.e.C(result);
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
        return ud.m_2.a;
    }
}
