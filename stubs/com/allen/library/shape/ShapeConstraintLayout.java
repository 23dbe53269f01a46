// Stand-in for SuperTextView's ShapeConstraintLayout (com.allen.library.shape, JitPack only): a ConstraintLayout whose background is drawn from its shape attributes (solid colour, corner radius, stroke).
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.whxm.officewords.R;

public class ShapeConstraintLayout extends ConstraintLayout {
    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, context, attrs, R.styleable.ShapeConstraintLayout,
                R.styleable.ShapeConstraintLayout_shapeSolidColor, R.styleable.ShapeConstraintLayout_shapeCornersRadius,
                R.styleable.ShapeConstraintLayout_shapeStrokeWidth, R.styleable.ShapeConstraintLayout_shapeStrokeColor);
    }
}
