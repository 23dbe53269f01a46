/*
 * Loading panel inflated from layout_pdf_loading into this frame; the constructor looks up the
 * waiting text, waiting container and reload button by id and attaches a ReloadClickListener to
 * the button, while a LoadLayoutListener can be stored afterwards through the setter.
 */
package com.ralterix.android.kit.pdf.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.whxm.officewords.R;

import listeners.ReloadClickListener;

import imagezoom.LoadLayoutListener;

public final class PdfLoadingLayout extends FrameLayout {
    public static final int DEFAULT_FLAGS = 0;
    public final TextView waitingText;
    public final View waitingLayout;
    public LoadLayoutListener loadLayoutListener;
    public final Button reloadButton;

    public PdfLoadingLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_pdf_loading, this);

        final View viewById =
                this.findViewById(R.id.waiting_tv);

        // The casts require the inflated layout to hold a TextView at waiting_tv and a Button at
        // reload_tv; a missing reload_tv makes the listener call fail.
        this.waitingText = (TextView)viewById;

        final View viewById2 = this.findViewById(R.id.reload_tv);
        this.reloadButton = (Button)viewById2;

        final View viewById3 = this.findViewById(R.id.waiting_layout);
        this.waitingLayout = viewById3;
        this.reloadButton.setOnClickListener(
                new ReloadClickListener(this, 5));
    }

    public final void setLoadLayoutListener(final LoadLayoutListener loadLayoutListener) {
        this.loadLayoutListener = loadLayoutListener;
    }
}
