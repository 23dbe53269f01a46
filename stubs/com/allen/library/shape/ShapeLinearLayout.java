// Stand-in for SuperTextView's ShapeLinearLayout (com.allen.library.shape, JitPack only): a LinearLayout whose background is drawn from its shape attributes (solid colour, corner radius, stroke).
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.whxm.officewords.R;

public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, context, attrs, R.styleable.ShapeLinearLayout,
                R.styleable.ShapeLinearLayout_shapeSolidColor, R.styleable.ShapeLinearLayout_shapeCornersRadius,
                R.styleable.ShapeLinearLayout_shapeStrokeWidth, R.styleable.ShapeLinearLayout_shapeStrokeColor);
    }
}
