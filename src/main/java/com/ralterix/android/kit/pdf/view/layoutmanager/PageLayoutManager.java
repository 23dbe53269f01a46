/*
 * Vertical, non-reversed linear layout for PDF pages. On attach to a window it wires
 * MyPagerSnapHelper and a child-attach listener onto the RecyclerView. It records the last scroll
 * delta. When scrolling stops, it finds the settled page through the snap helper and, in one case,
 * tells the listener's view to update its pages.
 */
package com.ralterix.android.kit.pdf.view.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import pagelistener.PageListener;

public final class PageLayoutManager extends LinearLayoutManager {

    /**
     * Set from outside; while it is null, scroll stops report nothing.
     */
    public PageListener pageListener;
    public RecyclerView recyclerView;
    /**
     * The dx or dy of the latest scroll call; both axes write to the same field.
     */
    public int lastScrollDelta;

    /**
     * Built with this manager, so the listener can reach its state.
     */
    public final PageChildAttachListener childAttachListener = new PageChildAttachListener(this);
    public final MyPagerSnapHelper snapHelper = new MyPagerSnapHelper();

    public PageLayoutManager(Context context) {
        super(context, 1, false);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void onAttachedToWindow(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "view");
        super.onAttachedToWindow(recyclerView);
        this.recyclerView = recyclerView;
        // SnapHelper returns early when given the same RecyclerView again, so repeated attaches
        // keep one snap setup.
        this.snapHelper.attachToRecyclerView(recyclerView);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            // Taken off first, so that attaching again doesn't add it twice.
            recyclerView2.removeOnChildAttachStateChangeListener(this.childAttachListener);
            recyclerView2.addOnChildAttachStateChangeListener(this.childAttachListener);
        }
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onLayoutChildren(recycler, state);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void onScrollStateChanged(int state) {
        // Acts only for state 0. It returns early when no snap view is found or no listener is
        // set; a page settled alone in the list is reported to the listener's view.
        if (state == 0) {
            View findSnapView = this.snapHelper.findSnapView(this);
            if (findSnapView == null) {
                return;
            }
            getPosition(findSnapView);
            if (this.pageListener == null) {
                return;
            }
            if (getChildCount() == 1) {
                Intrinsics.checkNotNull(this.pageListener);
                getItemCount();
                this.pageListener.view.updatePages();
                return;
            }
            return;
        }
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");
        // Recorded before delegating, so it holds the requested delta even when the list scrolls
        // less.
        this.lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");
        this.lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
