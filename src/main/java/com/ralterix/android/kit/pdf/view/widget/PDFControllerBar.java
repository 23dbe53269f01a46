/*
 * Concrete navigation bar with previous and next buttons around a bold page counter. getView, run
 * from the base constructor, builds the row and makes this bar the click handler of both buttons.
 * A click reads the page currently snapped in each registered PdfView's layout manager, stores it
 * as that view's currentPage, and steps it one back or forward within bounds before scrolling
 * there. The set*Text overrides relabel those same views.
 */
package com.ralterix.android.kit.pdf.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralterix.android.kit.pdf.view.PdfView;
import com.ralterix.android.kit.pdf.view.layoutmanager.PageLayoutManager;
import com.whxm.officewords.R;

import imagezoom.PageControlListener;

import java.util.Iterator;

import util.DensityUtils;

public final class PDFControllerBar extends AbsControllerBar implements android.view.View.OnClickListener {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Assigned only in getView; these fields have no initializers, so values set during the base
     * constructor are not overwritten afterwards.
     */
    public Button nextButton;
    public Button previousButton;
    public TextView pageIndexView;

    public PDFControllerBar(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }


    @Override
    public final void onClick(final View view) {
        if (view == this.previousButton) {
            // Each listener is cast to PdfView, so every registered listener must be a PdfView or
            // the click throws ClassCastException.
            Iterator<PageControlListener> it = this.getMListener().iterator();
            while (it.hasNext()) {
                PageControlListener listener = it.next();

                final PdfView m = (PdfView) listener;
                PageLayoutManager pageLayoutManager = m.pageLayoutManager;
                // The view the snap helper would settle on counts as the current page; when none
                // is found the position becomes -1.
                final View currentPageView = pageLayoutManager.snapHelper.findSnapView(pageLayoutManager);
                int n;
                if (currentPageView != null) {
                    n = pageLayoutManager.getPosition(currentPageView);
                } else {
                    n = -1;
                }
                // currentPage is overwritten even when no scroll follows.
                m.currentPage = n;
                // Stepping back needs a position of at least 1: on page 0 the check is -1 >= 0,
                // which fails, so nothing scrolls; a position of -1 also does nothing.
                if (m.currentPage - 1 >= 0) {
                    m.currentPage--;
                    m.scrollToCurrentPage();
                }
            }
        } else if (view == this.nextButton) {
            Iterator<PageControlListener> it = this.getMListener().iterator();
            while (it.hasNext()) {
                PageControlListener listener = it.next();
                final PdfView m = (PdfView) listener;
                PageLayoutManager pageLayoutManager = m.pageLayoutManager;
                final View currentPageView = pageLayoutManager.snapHelper.findSnapView(pageLayoutManager);
                int n;
                if (currentPageView != null) {
                    n = pageLayoutManager.getPosition(currentPageView);
                } else {
                    n = -1;
                }
                m.currentPage = n;
                // With 5 pages, page 3 moves to 4 but page 4 stays because 5 < 5 fails; a position
                // of -1 becomes 0 whenever the list has pages, so the first page is shown.
                if (m.currentPage + 1 < m.pageLayoutManager.getItemCount()) {
                    m.currentPage++;
                    m.scrollToCurrentPage();
                }
            }
        }
    }


    @Override
    public void setNextText(String str) {
        if (this.nextButton != null) {
            this.nextButton.setText(str);
        }
    }

    @Override
    public void setPageIndexText(String str) {
        if (this.pageIndexView != null) {
            this.pageIndexView.setText(str);
        }
    }

    @Override
    public void setPreviousText(String str) {
        if (this.previousButton != null) {
            this.previousButton.setText(str);
        }
    }

    @Override
    public View getView() {
        final Context context = this.getContext();

        // Horizontal row centered both ways; the white background and elevation are set on the bar
        // itself, not on the row.
        final LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        this.setElevation(DensityUtils.dp(getContext(), 8f));

        Context context1 = getContext();
        previousButton = new Button(context1);
        previousButton.setBackgroundResource(R.drawable.bg_operate_btn);
        previousButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Default label; setPreviousText and setNextText replace the button texts.
        previousButton.setText("上一页");

        // Buttons get wrap-content width and a fixed height of 36 passed through DensityUtils.dp,
        // matching nextButton below.
        contentView.addView(previousButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp(getContext(),36)));


        this.pageIndexView = new TextView(context);
        this.pageIndexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        pageIndexView.setPadding(DensityUtils.dp(getContext(),16), 0, DensityUtils.dp(getContext(),16), 0);
        contentView
                .addView(this.pageIndexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        pageIndexView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Starting counter text until setPageIndexText supplies the real position.
        pageIndexView.setText("1/1");
        nextButton = new Button(context);
        nextButton.setBackgroundResource(R.drawable.bg_operate_btn);
        nextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        nextButton.setText("下一页");

        contentView.addView(nextButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp(getContext(),36)));

        // Both buttons share this listener; onClick tells them apart by identity.
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        return contentView;
    }
}
