/*
 * RecyclerView that never intercepts touches from its children: returning false lets each touch
 * sequence reach the child under it first.
 */
package com.ralterix.android.kit.pdf.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class PdfRecyclerView extends RecyclerView {
    public PdfRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent e) {
        return false;
    }
}
