/*
 * Restyles the unit-conversion tab row whenever the ViewPager2 page changes. It highlights the tab
 * whose index equals the new page and dims the rest. Tabs are read from the activity's tabViews on
 * every call, while the indicator bars come from the binding given at construction, so both must
 * belong to the same screen. Tabs at indices 0, 1 and 2 each own one indicator bar; a tab at any
 * other index only has its text restyled.
 */
package com.ralterix.android.word.ui.tools;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.word.databinding.ActivityUnitConversionBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class UnitTabPageCallback extends ViewPager2.OnPageChangeCallback {
    public final UnitConversionActivity activity;
    public final ActivityUnitConversionBinding binding;

    public UnitTabPageCallback(UnitConversionActivity activity, ActivityUnitConversionBinding binding) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Selected text is black and unselected text grey. Both use size 16, which
        // setTextSize(float) reads as scaled pixels.
        int colorSelected = Color.parseColor("#000000");
        int colorUnselected = Color.parseColor("#8B8B8B");
        int tabIndex = 0;
        Iterator iterator = ((Iterable) this.activity.tabViews).iterator();

        while (iterator.hasNext()) {
            Object tabView = iterator.next();
            // index is the tab's position in tabViews, which lines up with the page position
            // passed in.
            int index = tabIndex++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            TextView tv = (TextView) tabView;
            ActivityUnitConversionBinding viewBinding;
            // Example: position 1 turns the temperature tab black and bold and shows
            // sllTemperatureConversionIndicator. Tabs 0 and 2 turn grey and normal and hide their
            // bars.
            if (position == index) {
                tv.setTextColor(colorSelected);
                tv.setTextSize(16.0F);
                // Style 1 is Typeface.BOLD; the unselected branch uses style 0, Typeface.NORMAL.
                tv.setTypeface(Typeface.defaultFromStyle(1));
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            viewBinding = this.binding;
                            ShapeLinearLayout indicator = viewBinding.sllTimeConversionIndicator;

                            Intrinsics.checkNotNullExpressionValue(indicator, "sllTimeConversionIndicator");
                            // 0 is View.VISIBLE.
                            indicator.setVisibility(0);
                        }
                    } else {
                        viewBinding = this.binding;
                        ShapeLinearLayout indicator = viewBinding.sllTemperatureConversionIndicator;

                        Intrinsics.checkNotNullExpressionValue(indicator, "sllTemperatureConversionIndicator");
                        indicator.setVisibility(0);
                    }
                } else {
                    viewBinding = this.binding;
                    ShapeLinearLayout indicator = viewBinding.sllLengthConversionIndicator;

                    Intrinsics.checkNotNullExpressionValue(indicator, "sllLengthConversionIndicator");
                    indicator.setVisibility(0);
                }
            } else {
                tv.setTextColor(colorUnselected);
                tv.setTextSize(16.0F);
                tv.setTypeface(Typeface.defaultFromStyle(0));
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            viewBinding = this.binding;
                            ShapeLinearLayout indicator = viewBinding.sllTimeConversionIndicator;

                            Intrinsics.checkNotNullExpressionValue(indicator, "sllTimeConversionIndicator");
                            // 4 is View.INVISIBLE, which keeps the bar's space in the layout, so
                            // the tab row does not shift when the selection moves.
                            indicator.setVisibility(4);
                        }
                    } else {
                        viewBinding = this.binding;
                        ShapeLinearLayout indicator = viewBinding.sllTemperatureConversionIndicator;

                        Intrinsics.checkNotNullExpressionValue(indicator, "sllTemperatureConversionIndicator");
                        indicator.setVisibility(4);
                    }
                } else {
                    viewBinding = this.binding;
                    ShapeLinearLayout indicator = viewBinding.sllLengthConversionIndicator;

                    Intrinsics.checkNotNullExpressionValue(indicator, "sllLengthConversionIndicator");
                    indicator.setVisibility(4);
                }
            }
        }

    }
}
