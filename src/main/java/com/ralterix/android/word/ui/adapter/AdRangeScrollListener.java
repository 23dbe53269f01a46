/*
 * Reports a linear list's visible range to its BaseQuickAdAdapter each time scrolling comes to
 * rest. The first and last visible positions are written straight into the adapter's pendingStart
 * and pendingEnd. Copies of the same two positions then travel with the adapter in a runnable
 * posted to the RecyclerView.
 */
package com.ralterix.android.word.ui.adapter;

import app.dispatch.DispatchRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref;

/** When the list stops scrolling, the adapter gets its visible range (its ads load for it). */
public final class AdRangeScrollListener extends RecyclerView.OnScrollListener {
    private final BaseQuickAdAdapter<?> adapter;
    private final RecyclerView recyclerView;

    public AdRangeScrollListener(BaseQuickAdAdapter<?> adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        // Only the idle state counts, so a fling reports once, when it stops. A grid list passes
        // the check as well, because GridLayoutManager extends LinearLayoutManager.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // On an empty list both positions are RecyclerView.NO_POSITION (-1), the value the adapter
        // uses for "no pending range".
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        adapter.pendingStart = start;
        adapter.pendingEnd = end;
        // The holders keep this stop's values for the posted runnable, while the adapter's fields
        // may be overwritten by a later stop before it runs.
        Ref.IntRef startRef = new Ref.IntRef();
        startRef.element = start;
        Ref.IntRef endRef = new Ref.IntRef();
        endRef.element = end;
        // Applied once laid out, if still the pending range.
        recyclerView.post(new DispatchRunnable(14, startRef, adapter, endRef));
    }
}
