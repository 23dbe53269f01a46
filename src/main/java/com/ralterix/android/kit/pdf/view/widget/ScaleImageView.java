/*
 * Image view whose touches go to a ZoomTouchListener built around this view, with a
 * GestureDetector wrapping the same controller. Setting a bitmap resets the controller's zoom
 * state and records base scale values.
 */
package com.ralterix.android.kit.pdf.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import imagezoom.ZoomGestureListener;
import imagezoom.ZoomTouchListener;

public final class ScaleImageView extends AppCompatImageView {
    public final ZoomTouchListener zoomController = new ZoomTouchListener(this);
    public float baseScaleY;
    public final Matrix matrix = new Matrix();
    public float baseScaleX;
    public final GestureDetector gestureDetector;

    public ScaleImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnTouchListener(this.zoomController);
        this.gestureDetector = new GestureDetector(this.getContext(),
                new ZoomGestureListener(this.zoomController));
        // -1 is the color 0xFFFFFFFF, opaque white.
        this.setBackgroundColor(-1);
        this.setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.setScaleType(ScaleType.FIT_CENTER);
        // After reset the matrix is identity, so values[0] and values[4] are 1 and values[5] is 0.
        this.matrix.reset();
        final float[] values = new float[9];
        this.matrix.getValues(values);

        ZoomTouchListener controller = this.zoomController;

        // Clears the controller's lastDistance, lastPoint and matrix before applying the matrix to
        // the image view.
        controller.lastDistance = 0;
        controller.matrix.reset();
        controller.lastPoint.set(0f, 0f);
        controller.matrix.setScale(1, 1);

        controller.imageView.setImageMatrix(
                controller.matrix
        );


        // With the identity values this yields the bitmap's own size, e.g. 800 by 1200 gives 800.0
        // and 1200.0; the bitmap must be non-null or getWidth throws.
        this.baseScaleX = bitmap.getWidth() / values[0];
        this.baseScaleY = (bitmap.getHeight() - values[5] * 2) / values[4];
    }

}
