/*
 * Base frame for a page-navigation bar: a subclass supplies its content through getView, the
 * constructor adds that view as the only child, and callers register PageControlListener objects
 * in the shared list, which is emptied when the bar leaves the window.
 */
package com.ralterix.android.kit.pdf.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import imagezoom.PageControlListener;

abstract public class AbsControllerBar extends FrameLayout {
    public final ArrayList<PageControlListener> listeners = new ArrayList<PageControlListener>();

    abstract public View getView();

    public AbsControllerBar(Context context, AttributeSet attrs, int defStyle) {
        // getView runs here, inside the superclass constructor and before any subclass field
        // initializers; a null return leaves the frame empty.
        super(context, attrs, defStyle);
        View view = getView();
        if (view != null) {
            addView(view);
        }
    }

    public final List<PageControlListener> getMListener() {
        return listeners;
    }

    public void setPreviousText(String str) {
    }
    public void setNextText(String str) {
    }
    public void setPageIndexText(String str) {
    }
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        listeners.clear();
    }

}
