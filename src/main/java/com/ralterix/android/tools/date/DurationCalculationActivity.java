/*
 * Screen for working out how long ago a picked date was. initView sets up the status bar, wires
 * the back button through a ViewAction and the select button through a DispatchLambda, and caches
 * the seven result labels in public fields. Nothing in this class writes to those labels; they,
 * the picker and the calendars are exposed to the objects that handle the clicks. getCalendar and
 * getSelectedDate give a date picker its upper bound and its start position.
 */
package com.ralterix.android.tools.date;

import android.view.View;
import android.widget.TextView;

import actions.ViewAction;
import date.DateHolder;
import clicks.ClickUtils;
import dates.DateHelper;
import app.ui.handlers.DispatchLambda;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.ralterix.android.tools.base.ActivityStarter;
import com.ralterix.android.tools.base.BaseLibActivity;
import com.ralterix.android.tools.base.BaseViewModel;
import com.whxm.officewords.R;

import java.util.Calendar;

import com.gyf.immersionbar.ImmersionBar;

public final class DurationCalculationActivity extends BaseLibActivity<BaseViewModel<?>> {

    public final DateHolder pickedDate = new DateHolder();
    public DatePicker datePicker;
    /**
     * Both calendars hold the moment the activity was created, and only endCalendar is handed out
     * by getCalendar.
     */
    public final Calendar startCalendar = Calendar.getInstance();
    public final Calendar endCalendar = Calendar.getInstance();
    public TextView selectDurationView;
    public TextView oneFullYearView;
    public TextView nominalAgeView;
    public TextView animalSignView;
    public TextView durationYearView;
    public TextView durationMonthView;
    public TextView durationDayView;

    /**
     * Static, so one helper is shared by every instance of the screen.
     */
    public static final DateHelper dateHelper = new DateHelper();

    /** Opens this screen (the home page's 时长计算). */
    public static final ActivityStarter starter = new ActivityStarter(DurationCalculationActivity.class);

    /** Today, the end of the picker's range. */
    public Calendar getCalendar() {
        return endCalendar;
    }

    /** The last picked date, which the picker shows again; null (today) before a pick. */
    public DateEntity getSelectedDate() {
        // A stored year of 0 yields null, and any other year yields DateEntity.target(year, month,
        // day) built from the three stored fields.
        return pickedDate.year == 0 ? null : DateEntity.target(pickedDate.year, pickedDate.month, pickedDate.day);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_duration_calculation;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initObserve() {

    }

    @Override
    public final void initView() {
        // 添加状态栏
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        // ImmersionBar applies its settings only on init(), so the full-screen flag, the dark-font
        // choice and the optional title-bar padding must all be set before init() is called.
        statusBarHelper.fullScreen(true);
        statusBarHelper.statusBarDarkFont(statusBarStyle);

        View mustTopAny = findViewById(R.id.must_top_any);
        if (mustTopAny != null) {
            statusBarHelper.titleBar(mustTopAny);
        }

        statusBarHelper.init();

        // Back
        findViewById(R.id.must_but_back_any).setOnClickListener(new ViewAction(this, 6));

        View mustButSelectDurationAny = findViewById(R.id.must_but_select_duration_any);
        ClickUtils.setOnClick(mustButSelectDurationAny, new DispatchLambda(this, 7));

        // Each cast label stays null if the layout lacks that id.
        selectDurationView = (TextView) findViewById(R.id.must_select_duration_tv);
        oneFullYearView = (TextView) findViewById(R.id.must_one_full_year_tv);
        nominalAgeView = (TextView) findViewById(R.id.must_nominal_age_tv);
        animalSignView = (TextView) findViewById(R.id.must_animal_sign_tv);
        durationYearView = (TextView) findViewById(R.id.must_duration_year_tv);
        durationMonthView = (TextView) findViewById(R.id.must_duration_month_tv);
        durationDayView = (TextView) findViewById(R.id.must_duration_day_tv);

    }
}
