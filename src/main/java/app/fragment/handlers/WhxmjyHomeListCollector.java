/*
 * Coroutine lambda that receives each emitted list and puts it into the fragment's adapter. As in
 * the other collectors here, invoke builds a new instance via create, which stores the list in
 * value, and runs the body at once. The body sorts the list with SortComparator(8), caps it, hands
 * it to mAdapter.setList, and installs an inflated empty layout as the empty view when the result
 * has no items.
 */
package app.fragment.handlers;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.word.databinding.LayoutEmptyWhxmjyHomeBinding;
import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment;

import java.util.List;

import app.sort.SortComparator;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Shows at most six sorted items in the list and adds an empty view when there are none.
 */
public final class WhxmjyHomeListCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WhxmjyHomeFragment fragment;

    public Object value;

    public WhxmjyHomeListCollector(final WhxmjyHomeFragment fragment, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }
    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        final WhxmjyHomeListCollector listCollector = new WhxmjyHomeListCollector(this.fragment, completion);
        listCollector.value = value;
        return listCollector;
    }

    /**
     * The item must be a List, and anything else fails this cast before the adapter is touched.
     */
    @Override
    public final Object invoke(final Object o, final Object completion) {
        ((WhxmjyHomeListCollector)this.create((List)o, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        // sortedWith leaves the emitted list as it is and returns a sorted copy.
        List list = CollectionsKt.sortedWith((List)this.value, new SortComparator(8));
        // Example: ten items are sorted and only the first six are kept, while a list of six or
        // fewer passes whole. subList returns a view on the sorted copy.
        if (!list.isEmpty() && list.size() > 6) {
            list = list.subList(0, 6);
        }
        final WhxmjyHomeFragment fragment = this.fragment;
        final BaseQuickAdapter mAdapter = fragment.mAdapter;
        // This collector must run only after mAdapter is set; otherwise it ends in Intrinsics.throwUninitializedPropertyAccessException followed
        // by throw null.
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        mAdapter.setList(list);
        // The empty view is added only when nothing is shown. Its root is handed to CommonUtils.setSafeClickListener
        // together with HomeClickHandler kind 0.
        if (list.isEmpty()) {
            // A new empty layout is inflated, using the fragment's context, each time an empty
            // list arrives.
            final LayoutEmptyWhxmjyHomeBinding inflate = LayoutEmptyWhxmjyHomeBinding.inflate(LayoutInflater.from(fragment.getContext()));
            final ConstraintLayout rootLayout = inflate.rootLayout;
            Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
            app.util.CommonUtils.setSafeClickListener(rootLayout, new HomeClickHandler(fragment, 0));
            final BaseQuickAdapter mAdapter2 = fragment.mAdapter;
            if (mAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            mAdapter2.setEmptyView(rootLayout);
        }
        return Unit.INSTANCE;
    }
}
