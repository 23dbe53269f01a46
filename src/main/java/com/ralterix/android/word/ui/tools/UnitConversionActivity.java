/*
 * Hosts three conversion pages in a ViewPager2 under a row of three text tabs. It keeps tabs and
 * pages in two parallel lists, where index i pairs tab i with page i. inflateContentView stores
 * the binding. initView then fills both lists and attaches ViewPager2Adapter, which serves pages
 * from fragments. It also registers a UnitTabPageCallback that restyles the tabs on page changes
 * and gives each tab a UnitTabClickListener carrying its index. initView and bindClickListeners
 * throw while the binding is unset, so inflateContentView must run before them.
 */
package com.ralterix.android.word.ui.tools;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.word.databinding.ActivityUnitConversionBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.whxm.officewords.R;

import ads.load.EventTracker;

import app.ui.handlers.DispatchLambda;
import app.ui.listeners.UnitTabClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class UnitConversionActivity extends BaseActivity {
    public static final int DEFAULT_TAB_INDEX;

    public ActivityUnitConversionBinding binding;

    /**
     * Pages served by ViewPager2Adapter, in the same order as tabViews; its size is the page count
     * the adapter reports.
     */
    public final ArrayList fragments = new ArrayList();

    /**
     * Tab labels in page order; UnitTabPageCallback reads this list on every page change to decide
     * which tab to highlight.
     */
    public final ArrayList tabViews = new ArrayList();

    static {
        DEFAULT_TAB_INDEX = 0;
    }

    /**
     * Each required view is looked up in turn, with id set before each lookup, so the exception
     * names the first one missing. The three indicator bars, three tab labels and the pager are
     * all required. layout_top_bar must exist but is not handed to the binding.
     */
    @Override
    public final View inflateContentView() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_unit_conversion, null, false);
        int id = R.id.iv_back;
        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.layout_top_bar;
            RelativeLayout layoutTopBar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layoutTopBar != null) {
                id = R.id.sll_length_conversion_indicator;
                ShapeLinearLayout sllLengthConversionIndicator = (ShapeLinearLayout) ViewBindings.findChildViewById(view, id);
                if (sllLengthConversionIndicator != null) {
                    id = R.id.sll_temperature_conversion_indicator;
                    ShapeLinearLayout sllTemperatureConversionIndicator = (ShapeLinearLayout) ViewBindings.findChildViewById(view, id);
                    if (sllTemperatureConversionIndicator != null) {
                        id = R.id.sll_time_conversion_indicator;
                        ShapeLinearLayout sllTimeConversionIndicator = (ShapeLinearLayout) ViewBindings.findChildViewById(view, id);
                        if (sllTimeConversionIndicator != null) {
                            id = R.id.tv_length_conversion_tab;
                            AppCompatTextView tvLengthConversionTab = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (tvLengthConversionTab != null) {
                                id = R.id.tv_temperature_conversion_tab;
                                AppCompatTextView tvTemperatureConversionTab = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (tvTemperatureConversionTab != null) {
                                    id = R.id.tv_time_conversion_tab;
                                    AppCompatTextView tvTimeConversionTab = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvTimeConversionTab != null) {
                                        id = R.id.viewpager2;
                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                        if (viewPager2 != null) {
                                            ActivityUnitConversionBinding unitConversionBinding = new ActivityUnitConversionBinding((LinearLayout) view, ivBack, sllLengthConversionIndicator, sllTemperatureConversionIndicator, sllTimeConversionIndicator, tvLengthConversionTab, tvTemperatureConversionTab, tvTimeConversionTab, viewPager2);
                                            binding = unitConversionBinding;
                                            LinearLayout rootView = unitConversionBinding.getRoot();
                                            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                                            return rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, for example when R.id.viewpager2 is absent
        // from the layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final boolean isTransparentStatus() {
        return false;
    }

    @Override
    public final void initStatusBar() {
        // Dark status bar text and icons are requested, and they take effect once init() runs.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    public final void initView() {
        super.initView();
        ActivityUnitConversionBinding current = this.binding;
        if (current != null) {
            ActivityUnitConversionBinding it = current;
            ArrayList list = this.tabViews;
            // Adding order fixes each tab's index: length 0, temperature 1, time 2. This must
            // match the fragment order below, or tapping a tab and swiping would disagree about
            // which page it means.
            AppCompatTextView tab = it.tvLengthConversionTab;
            Intrinsics.checkNotNullExpressionValue(tab, "tvLengthConversionTab");
            list.add(tab);
            tab = it.tvTemperatureConversionTab;
            Intrinsics.checkNotNullExpressionValue(tab, "tvTemperatureConversionTab");
            list.add(tab);
            tab = it.tvTimeConversionTab;
            Intrinsics.checkNotNullExpressionValue(tab, "tvTimeConversionTab");
            list.add(tab);
            // Fragment order mirrors tabViews: position 0 length, 1 temperature, 2 time.
            list = this.fragments;
            list.add(new LengthConversionFragment());
            list.add(new TemperatureConversionFragment());
            list.add(new TimeConversionFragment());
            // The adapter reads fragments on demand, so the list is already filled before it is
            // attached.
            ViewPager2Adapter adapter = new ViewPager2Adapter();
            ActivityUnitConversionBinding target = this.binding;
            if (target != null) {
                target.viewpager2.setAdapter(adapter);
                target = this.binding;
                if (target != null) {
                    // The callback keeps this activity to read tabViews and the binding `it` to
                    // show and hide the indicator bars.
                    target.viewpager2.registerOnPageChangeCallback(new UnitTabPageCallback(this, it));
                    // nextIndex counts tabs from 0, so each listener gets the tab's position in
                    // tabViews, which is also its page position.
                    int nextIndex = 0;
                    Iterator iterator = this.tabViews.iterator();

                    while (iterator.hasNext()) {
                        Object tabView = iterator.next();
                        int index = nextIndex++;
                        // index goes negative only on int overflow, which three tabs never reach.
                        // That path ends in CollectionsKt.throwIndexOverflow() and throw null.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        TextView textView = (TextView) tabView;
                        // Each tab's listener receives this activity and that tab's index, 0, 1 or
                        // 2.
                        textView.setOnClickListener(new UnitTabClickListener(this, index));
                    }

                    // Tracking happens only after the adapter, callback and all tab listeners are
                    // in place. The return skips the throw below.
                    EventTracker.track(14, this, null);
                    return;
                }
            }

            // Reached only when binding is null at one of the later reads; the helper always
            // throws, so throw null never runs.
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
    }

    @Override
    public final void bindClickListeners() {
        ActivityUnitConversionBinding activityUnitConversionBinding = binding;
        if (activityUnitConversionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        AppCompatImageView ivBack = activityUnitConversionBinding.ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
        // The back icon gets a DispatchLambda bound to this activity with the integer 18.
        CommonUtils.setSafeClickListener(ivBack, new DispatchLambda(this, 18));
    }

    /**
     * An inner class, so it can read the enclosing activity's fragments list. Passing the activity
     * to FragmentStateAdapter ties the pages to that activity's fragment manager and lifecycle.
     */
    public final class ViewPager2Adapter extends FragmentStateAdapter {
        public ViewPager2Adapter() {
            super(UnitConversionActivity.this);
        }

        @Override
        public final Fragment createFragment(int position) {
            // Returns the prebuilt fragment stored at position; for example, position 2 yields the
            // TimeConversionFragment added in initView.
            return (Fragment) fragments.get(position);
        }

        @Override
        public final int getItemCount() {
            // ViewPager2 only asks for positions below this count, so createFragment stays within
            // the list.
            return fragments.size();
        }
    }
}
