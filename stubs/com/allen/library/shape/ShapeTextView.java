// Stand-in for SuperTextView's ShapeTextView (com.allen.library.shape, JitPack only): a text view whose background is drawn from its shape attributes (solid colour, corner radius, stroke).
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.whxm.officewords.R;

public class ShapeTextView extends AppCompatTextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, context, attrs, R.styleable.ShapeTextView,
                R.styleable.ShapeTextView_shapeSolidColor, R.styleable.ShapeTextView_shapeCornersRadius,
                R.styleable.ShapeTextView_shapeStrokeWidth, R.styleable.ShapeTextView_shapeStrokeColor);
    }
}
