/*
 * Tells a GridLayoutManager how many columns each position of a BaseQuickAdAdapter takes. BRVAH's
 * header, footer, empty and load-more views span the whole row, and every other row takes one
 * column.
 */
package com.ralterix.android.word.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Span sizes of a BaseQuickAdAdapter list in a grid: header, footer, empty and load-more views take a whole row. */
public final class AdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final BaseQuickAdAdapter<?> adapter;

    public AdSpanSizeLookup(BaseQuickAdAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        int type = adapter.getItemViewType(position);
        boolean fixed = type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW;
        // The span count is read from the adapter's attached RecyclerView on every call. Before
        // the adapter is attached, or under a non-grid manager, the full-row views also get 1.
        if (fixed && adapter.getRecyclerViewOrNull() != null
                && adapter.getRecyclerViewOrNull().getLayoutManager() instanceof GridLayoutManager) {
            return ((GridLayoutManager) adapter.getRecyclerViewOrNull().getLayoutManager()).getSpanCount();
        }
        return 1;
    }
}
