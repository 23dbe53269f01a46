package com.ralterix.android.word.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Checkable;

import com.whxm.officewords.R;

/**
 * A round check box: checking fills the circle with color_checked and then draws the tick stroke by
 * stroke; unchecking shrinks the fill back to color_unchecked inside a color_unchecked_stroke ring.
 * A tap toggles it with the animation.
 */
public class SmoothCheckBox extends View implements Checkable {
    public boolean checkedState;
    /** The tick is drawn (set once the fill animation is done). */
    public boolean tickDrawing;
    /** How much of the tick's two strokes is drawn so far. */
    public float drewDistance;

    private final int animDuration;
    private final int tickColor;
    private final int checkedColor;
    private final int uncheckedColor;
    private final int strokeColor;
    private int strokeWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint floorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private final PointF[] tickPoints = {new PointF(), new PointF(), new PointF()};
    private float leftLineDistance;
    private float rightLineDistance;
    /** Size of the unchecked centre: 1 when unchecked, 0 when checked. */
    private float scaleVal = 1f;
    private float floorScale = 1f;
    private int floorColor;
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox);
        tickColor = ta.getColor(R.styleable.SmoothCheckBox_color_tick, Color.WHITE);
        animDuration = ta.getInt(R.styleable.SmoothCheckBox_duration, 300);
        strokeColor = ta.getColor(R.styleable.SmoothCheckBox_color_unchecked_stroke, Color.parseColor("#DFDFDF"));
        checkedColor = ta.getColor(R.styleable.SmoothCheckBox_color_checked, Color.parseColor("#FB4846"));
        uncheckedColor = ta.getColor(R.styleable.SmoothCheckBox_color_unchecked, Color.WHITE);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.SmoothCheckBox_stroke_width, 0);
        ta.recycle();
        floorColor = strokeColor;
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(tickColor);
        setOnClickListener(v -> {
            toggle();
            tickDrawing = false;
            drewDistance = 0f;
            if (isChecked()) {
                startCheckedAnimation();
            } else {
                startUnCheckedAnimation();
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isChecked() {
        return checkedState;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    /** Sets the state at once, without the animation. */
    @Override
    public void setChecked(boolean checked) {
        checkedState = checked;
        tickDrawing = true;
        floorScale = 1f;
        scaleVal = checked ? 0f : 1f;
        floorColor = checked ? checkedColor : strokeColor;
        drewDistance = checked ? leftLineDistance + rightLineDistance : 0f;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (25 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        strokeWidth = strokeWidth == 0 ? w / 10 : Math.min(strokeWidth, w / 5);
        strokeWidth = Math.max(strokeWidth, 3);
        tickPoints[0].set(w / 30f * 7, h / 30f * 14);
        tickPoints[1].set(w / 30f * 13, h / 30f * 20);
        tickPoints[2].set(w / 30f * 22, h / 30f * 10);
        leftLineDistance = (float) Math.hypot(tickPoints[1].x - tickPoints[0].x, tickPoints[1].y - tickPoints[0].y);
        rightLineDistance = (float) Math.hypot(tickPoints[2].x - tickPoints[1].x, tickPoints[2].y - tickPoints[1].y);
        tickPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getMeasuredWidth() / 2f;
        float cy = getMeasuredHeight() / 2f;
        floorPaint.setColor(floorColor);
        canvas.drawCircle(cx, cy, cx * floorScale, floorPaint);
        paint.setColor(uncheckedColor);
        canvas.drawCircle(cx, cy, (cx - strokeWidth) * scaleVal, paint);
        if (tickDrawing && isChecked()) {
            drawTick(canvas);
        }
    }

    /** Draws the tick up to drewDistance, and keeps going a step each frame until it is whole. */
    private void drawTick(Canvas canvas) {
        float step = Math.max(getMeasuredWidth() / 20f, 3f);
        PointF p0 = tickPoints[0];
        PointF p1 = tickPoints[1];
        PointF p2 = tickPoints[2];
        tickPath.reset();
        if (drewDistance < leftLineDistance) {
            drewDistance = Math.min(drewDistance + step, leftLineDistance);
            float f = drewDistance / leftLineDistance;
            tickPath.moveTo(p0.x, p0.y);
            tickPath.lineTo(p0.x + (p1.x - p0.x) * f, p0.y + (p1.y - p0.y) * f);
        } else {
            tickPath.moveTo(p0.x, p0.y);
            tickPath.lineTo(p1.x, p1.y);
            float f = Math.min((drewDistance - leftLineDistance) / rightLineDistance, 1f);
            tickPath.lineTo(p1.x + (p2.x - p1.x) * f, p1.y + (p2.y - p1.y) * f);
            if (drewDistance < leftLineDistance + rightLineDistance) {
                drewDistance += step;
            }
        }
        canvas.drawPath(tickPath, tickPaint);
        if (drewDistance < leftLineDistance + rightLineDistance) {
            postDelayed(this::postInvalidate, 10);
        }
    }

    public void startCheckedAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(animDuration / 3 * 2);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            scaleVal = (float) a.getAnimatedValue();
            floorColor = blend(uncheckedColor, checkedColor, 1 - scaleVal);
            postInvalidate();
        });
        animator.start();
        startFloorAnimation();
        postDelayed(() -> {
            tickDrawing = true;
            postInvalidate();
        }, animDuration);
    }

    public void startUnCheckedAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            scaleVal = (float) a.getAnimatedValue();
            floorColor = blend(checkedColor, strokeColor, scaleVal);
            postInvalidate();
        });
        animator.start();
        startFloorAnimation();
    }

    private void startFloorAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.8f, 1f);
        animator.setDuration(animDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            floorScale = (float) a.getAnimatedValue();
            postInvalidate();
        });
        animator.start();
    }

    private static int blend(int from, int to, float f) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }
}
