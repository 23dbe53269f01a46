/*
 * Styles the status bar around the top bar, wires the back control and puts the counting fragment
 * in the content area. All of it happens in initView, which the base class calls after setting the
 * layout.
 */
package com.ralterix.android.tools.date;

import app.ui.handlers.DispatchLambda;
import clicks.ClickUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.tools.base.BaseLibActivity;
import com.ralterix.android.tools.base.BaseViewModel;
import com.whxm.officewords.R;

/** 日期间隔: today minus and plus a number of days, on DateCountFragment. */
public final class DateIntervalActivity extends BaseLibActivity<BaseViewModel<?>> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_date_interval;
    }

    @Override
    public void initView() {
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.titleBar(findViewById(R.id.must_top_any));
        statusBarHelper.statusBarDarkFont(statusBarStyle);
        statusBarHelper.init();

        ClickUtils.setOnClick(findViewById(R.id.must_back_any), new DispatchLambda(this, 6));
        // Skipped when the container already holds a fragment, such as one restored after a
        // recreation, so no second copy is stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.must_content_any) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.must_content_any, new DateCountFragment())
                    .commit();
        }
    }
}
