/*
 * Touch handler that lets one finger pan and two fingers pinch-zoom a ScaleImageView's image by
 * editing its image matrix directly. touchMode records the gesture in progress: a down event
 * starts a pan, or locks the gesture when the view uses CENTER scaling, and a second finger
 * switches to pinching. The view's own matrix field serves as the base fit, and releasing below
 * its scale snaps back to it. Every event except a locked pointer-down is then passed to the
 * view's gesture detector.
 */
package imagezoom;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralterix.android.kit.pdf.view.widget.ScaleImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomTouchListener implements View.OnTouchListener {
    public final ScaleImageView imageView;
    /**
     * Finger spacing at the previous pinch step. Each step zooms by the ratio of the new spacing
     * to this value.
     */
    public float lastDistance;
    /**
     * Working matrix reused for every change. It is copied from the view before each edit, so it
     * never carries stale values.
     */
    public final Matrix matrix;
    /**
     * First finger's position at the down event or at the last pan step that was applied.
     */
    public final PointF lastPoint;
    /**
     * 1 while panning, 2 once a second finger is down, 3 when the down event found CENTER scaling,
     * and 0 only before the first touch.
     */
    public int touchMode;

    public ZoomTouchListener(ScaleImageView scaleImageView) {
        this.imageView = scaleImageView;
        Matrix matrix = new Matrix();
        this.matrix = matrix;
        this.lastPoint = new PointF();
    }

    /**
     * Distance between pointers 0 and 1, so the event must hold at least two pointers. With three
     * fingers, only the first two count.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt((y * y) + (x * x));
    }

    /**
     * Compares only the horizontal scale entry of the shown matrix with the base matrix's entry.
     * Any difference, smaller or larger, counts as zoomed.
     */
    public final boolean isZoomed() {
        float[] values = new float[9];
        ScaleImageView scaleImageView = this.imageView;
        scaleImageView.getImageMatrix().getValues(values);
        float scale = values[0];
        scaleImageView.matrix.getValues(values);
        return !(scale == values[0]);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        int actionMasked = event.getActionMasked();
        PointF pointF = this.lastPoint;
        ScaleImageView scaleImageView = this.imageView;
        switch (actionMasked) {
            // ACTION_DOWN. MATRIX scaling is needed for setImageMatrix to take effect. Under
            // CENTER, the view is left as it is, and mode 3 disables both pan and pinch until the
            // next down event.
            case 0:
                this.touchMode = 1;
                pointF.set(event.getX(), event.getY());
                if (scaleImageView.getScaleType() != ImageView.ScaleType.CENTER) {
                    scaleImageView.setScaleType(ImageView.ScaleType.MATRIX);
                    break;
                } else {
                    this.touchMode = 3;
                    break;
                }
            // ACTION_UP and ACTION_CANCEL. Zooming out past the base scale is undone here, not
            // during the pinch, by restoring the base matrix and FIT_CENTER.
            case 1:
            case 3:
                float[] values = new float[9];
                scaleImageView.getImageMatrix().getValues(values);
                float scale = values[0];
                Matrix baseMatrix = scaleImageView.matrix;
                baseMatrix.getValues(values);
                if (scale < values[0]) {
                    scaleImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    this.matrix.set(baseMatrix);
                    scaleImageView.setImageMatrix(this.matrix);
                    break;
                }
                break;
            // ACTION_MOVE handles the pinch in mode 2, and the pan in mode 1 only while the image
            // is zoomed.
            case 2:
                int mode = this.touchMode;
                if (mode == 2) {
                    // After one of two fingers lifts, the mode stays 2, so later moves do nothing
                    // until a new down event.
                    if (event.getPointerCount() < 2) {
                    } else {
                        float distance = spacing(event);
                        // A spacing of 10 px or less is ignored and lastDistance is kept, which
                        // skips ratios from fingers that almost touch.
                        if (distance > 10.0f) {
                            float factor = distance / this.lastDistance;
                            this.lastDistance = distance;
                            Matrix zoomMatrix = this.matrix;
                            zoomMatrix.set(scaleImageView.getImageMatrix());
                            float[] zoomValues = new float[9];
                            zoomMatrix.getValues(zoomValues);
                            float newScale = zoomValues[0] * factor;
                            // keep the zoom at most 6x
                            if (newScale > 6.0f) {
                                // Example: lastDistance 200 and distance 250 give factor 1.25. At
                                // scale 5 that would reach 6.25, so factor becomes 6 / 5 = 1.2 and
                                // the scale ends at exactly 6.
                                factor = 6.0f / zoomValues[0];
                            }
                            // Scaling pivots on the view centre, not between the fingers, and
                            // width and height are halved with integer division.
                            zoomMatrix.postScale(factor, factor, scaleImageView.getWidth() / 2, scaleImageView.getHeight() / 2);
                            scaleImageView.setImageMatrix(zoomMatrix);
                        }
                    }
                } else if (mode == 1 && isZoomed()) {
                    // The move must exceed 10 px from lastPoint, so slow drags apply in steps, and
                    // lastPoint advances only when a step is applied.
                    float x = event.getX() - pointF.x;
                    float y = event.getY() - pointF.y;
                    if (Math.sqrt((y * y) + (x * x)) > 10.0d) {
                        pointF.set(event.getX(), event.getY());
                        Matrix dragMatrix = this.matrix;
                        dragMatrix.set(scaleImageView.getImageMatrix());
                        float[] dragValues = new float[9];
                        dragMatrix.getValues(dragValues);
                        float width = scaleImageView.getWidth();
                        // The displayed width is the base scale factor times the matrix scale.
                        // When the image is narrower than the view, horizontal movement is
                        // dropped.
                        float scaledWidth = scaleImageView.baseScaleX * dragValues[0];
                        float translateY = 0.0f;
                        // clamp the horizontal move so the image edges stay inside the view
                        if (scaledWidth < width) {
                            x = 0.0f;
                        } else {
                            // Example: a view 1000 wide, an image 1500 wide, transX -200 and x
                            // +300 give newX 100, so x becomes 200 and the left edge stops at 0.
                            // With transX -400 and x -200, newX -600 is below minX -500, so x
                            // becomes -100.
                            float transX = dragValues[2];
                            float newX = transX + x;
                            if (newX > 0.0f) {
                                x = -transX;
                            } else {
                                float minX = -(scaledWidth - width);
                                if (newX < minX) {
                                    x = minX - transX;
                                }
                            }
                        }
                        float height = scaleImageView.getHeight();
                        float scaledHeight = scaleImageView.baseScaleY * dragValues[4];
                        // Vertical moves follow the same rule, and when the image is shorter than
                        // the view, translateY stays 0.
                        if (!(scaledHeight < height)) {
                            float transY = dragValues[5];
                            float newY = transY + y;
                            if (newY > 0.0f) {
                                y = -transY;
                            } else {
                                float minY = -(scaledHeight - height);
                                if (newY < minY) {
                                    y = minY - transY;
                                }
                            }
                            translateY = y;
                        }
                        dragMatrix.postTranslate(x, translateY);
                        scaleImageView.setImageMatrix(dragMatrix);
                    }
                } else {
                    break;
                }
                break;
            // ACTION_POINTER_DOWN. In mode 3 the event returns true at once and skips the gesture
            // detector.
            case 5:
                if (this.touchMode == 3) {
                    return true;
                }
                this.touchMode = 2;
                // Starting spacing for the first pinch step. It is not checked against 10 px, so a
                // very small value makes the first factor large, limited only by the 6x cap.
                this.lastDistance = spacing(event);
                break;
            default:
                break;
        }
        // The detector's return value decides whether this listener keeps receiving the rest of
        // the gesture's events.
        return scaleImageView.gestureDetector.onTouchEvent(event);
    }
}
