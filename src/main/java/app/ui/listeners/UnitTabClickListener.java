/*
 * Switches the unit-conversion screen's ViewPager2 to a fixed page when a view is clicked; each
 * listener keeps the activity and the page index it was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.ralterix.android.word.databinding.ActivityUnitConversionBinding;
import com.ralterix.android.word.ui.tools.UnitConversionActivity;

public final class UnitTabClickListener implements View.OnClickListener {
    public final UnitConversionActivity activity;
    public final int tabIndex;

    public UnitTabClickListener(UnitConversionActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onClick(View it) {
        ActivityUnitConversionBinding dataBinding = this.activity.binding;
        // With a single argument, setCurrentItem scrolls to the page with animation.
        dataBinding.viewpager2.setCurrentItem(this.tabIndex);
    }
}
