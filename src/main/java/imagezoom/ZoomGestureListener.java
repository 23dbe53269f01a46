/*
 * Gesture callbacks for the zoomable image view. A double tap uses the shared ZoomTouchListener's
 * working matrix and zoom check to switch between the base matrix and twice the base scale,
 * centred on the view.
 */
package imagezoom;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ralterix.android.kit.pdf.view.widget.ScaleImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomTouchListener touchListener;

    public ZoomGestureListener(ZoomTouchListener listener) {
        super();
        this.touchListener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Returning true for a down event keeps the detector tracking the rest of the gesture,
        // which double-tap detection needs.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        ZoomTouchListener touchListener = this.touchListener;
        // Factor 1 applied to a copy of the base matrix restores it. For a 1000 by 800 view,
        // factor 2 scales about the point (500, 400).
        float f = touchListener.isZoomed() ? 1.0f : 2.0f;
        Matrix matrix = touchListener.matrix;
        ScaleImageView scaleImageView = touchListener.imageView;
        matrix.set(scaleImageView.matrix);
        matrix.postScale(f, f, scaleImageView.getWidth() / 2, scaleImageView.getHeight() / 2);
        scaleImageView.setImageMatrix(matrix);
        return true;
    }
}
