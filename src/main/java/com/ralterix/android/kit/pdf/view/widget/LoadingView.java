/*
 * Draws a ring spinner: onMeasure sizes a circle to the measured width and builds a sweep gradient
 * from transparent to a grey track color, onDraw strokes that circle with the gradient, and
 * attaching to a window starts an endless rotation that detaching clears.
 */
package com.ralterix.android.kit.pdf.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public final class LoadingView extends View {
    public final int strokeWidth;
    public float centerX;
    public float centerY;
    public float radius;
    public final Paint paint;
    public final int trackColor;
    public SweepGradient shader;
    public final int duration;

    public LoadingView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        // Two density-independent pixels rounded to the nearest pixel, e.g. density 3.0 gives 6.5,
        // then 6.
        this.strokeWidth = (int)(2 * this.getResources().getDisplayMetrics().density + 0.5F);
        this.trackColor = Color.parseColor("#d8d5d8");
        this.duration = 1200;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; round caps and joins soften the stroke ends.
        this.paint = new Paint(1);
        final Paint paint = this.paint;
        paint.setStrokeWidth((float)this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Type 1 is Animation.RELATIVE_TO_SELF, so the pivot is the view's center; a repeat count
        // of -1 with a linear interpolator spins at constant speed, one turn per duration.
        final Animation animation = new RotateAnimation(0.0F, 359.0F, 1, 0.5F, 1, 0.5F);
        animation.setDuration((long)this.duration);
        animation.setRepeatCount(-1);
        animation.setInterpolator(new LinearInterpolator());
        this.startAnimation(animation);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setShader(this.shader);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.centerX = (float)this.getMeasuredWidth() / 2.0F;
        this.centerY = (float)this.getMeasuredHeight() / 2.0F;
        // Radius uses the width only and subtracts half the stroke so the stroke stays inside the
        // bounds, e.g. 40 px wide with a 6 px stroke gives center 20 and radius 17.
        this.radius = (float)this.getMeasuredWidth() / 2.0F - (float)this.strokeWidth / 2.0F;
        this.shader = new SweepGradient(this.centerX, this.centerY, new int[] { 0, this.trackColor }, null);
    }
}
