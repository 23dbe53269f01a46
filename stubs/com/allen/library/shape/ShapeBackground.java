// Stand-in for SuperTextView's shape views (com.allen.library.shape, JitPack only): builds the GradientDrawable background from the shape attributes.
package com.allen.library.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

final class ShapeBackground {
    private ShapeBackground() {
    }

    /**
     * Reads the four shape attributes of one styleable (indices in the order solid, radius, stroke
     * width, stroke colour) and, when any of them is set, makes a GradientDrawable the view's
     * background. A view without shape attributes keeps its own background.
     */
    static void apply(View view, Context context, AttributeSet attrs, int[] styleable,
                      int solidColor, int cornersRadius, int strokeWidth, int strokeColor) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleable);
        try {
            if (!a.hasValue(solidColor) && !a.hasValue(cornersRadius) && !a.hasValue(strokeWidth)
                    && !a.hasValue(strokeColor)) {
                return;
            }
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(a.getColor(solidColor, Color.TRANSPARENT));
            drawable.setCornerRadius(a.getDimension(cornersRadius, 0f));
            int width = a.getDimensionPixelSize(strokeWidth, 0);
            if (width > 0) {
                drawable.setStroke(width, a.getColor(strokeColor, Color.TRANSPARENT));
            }
            view.setBackground(drawable);
        } finally {
            a.recycle();
        }
    }
}
