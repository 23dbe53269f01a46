/*
 * Refreshes the PDF view's pages as children of the layout manager's list leave the window. Each
 * callback reads state that the layout manager owns: its pageListener, its child count and the
 * sign of its last scroll delta. While no PageListener is set, the callbacks do nothing, and
 * attaching a child only asserts the listener again.
 */
package com.ralterix.android.kit.pdf.view.layoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.android.kit.pdf.view.PdfView;

import kotlin.jvm.internal.Intrinsics;

import pagelistener.PageListener;

/**
 * When a child leaves the window, refreshes pages through the PageListener's view.
 */
public final class PageChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Set once by the constructor; every callback reads the listener and the scroll state through
     * it.
     */
    public final PageLayoutManager layoutManager;

    public PageChildAttachListener(PageLayoutManager pageLayoutManager) {
        this.layoutManager = pageLayoutManager;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
    public final void onChildViewAttachedToWindow(View view) {
        // Fails at once on a null view, before any state is read.
        Intrinsics.checkNotNullParameter(view, "view");
        PageLayoutManager pageLayoutManager = this.layoutManager;
        // Nothing happens until a PageListener is assigned.
        if (pageLayoutManager.pageListener == null) {
            return;
        }
        if (pageLayoutManager.getChildCount() == 1) {
            Intrinsics.checkNotNull(pageLayoutManager.pageListener);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
    public final void onChildViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PageLayoutManager pageLayoutManager = this.layoutManager;
        // The sign of the last scroll delta picks the branch; a delta of zero counts as forward.
        if (pageLayoutManager.lastScrollDelta >= 0) {
            PageListener listener = pageLayoutManager.pageListener;
            if (listener != null) {
                pageLayoutManager.getPosition(view);
                int pageIndex = PdfView.pageIndex;
                // Both branches end here: the listener's view updates its pages whichever way the
                // list last moved.
                listener.view.updatePages();
            }
        } else {
            PageListener listener2 = pageLayoutManager.pageListener;
            if (listener2 != null) {
                pageLayoutManager.getPosition(view);
                int pageIndex2 = PdfView.pageIndex;
                listener2.view.updatePages();
            }
        }
    }
}
