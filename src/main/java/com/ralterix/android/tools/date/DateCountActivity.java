/*
 * Shows today's date in a Chinese solar-calendar style and lets the user count days from it. Both
 * the current-date label and the result label start out with that date. A tap on the current-date
 * label is routed to a ClickCallback that is given both labels, and text typed into the number
 * field goes to a TextWatcherAdapter that holds the result label. The picker, calendar and time
 * fields are public so those helper objects can read and change them, and all wiring happens in
 * initView.
 */
package com.ralterix.android.tools.date;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import date.DateHolder;
import callbacks.ClickCallback;
import clicks.ClickUtils;
import app.ui.handlers.DispatchLambda;
import app.ui.listeners.TextWatcherAdapter;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.ralterix.android.tools.base.BaseLibActivity;
import com.ralterix.android.tools.base.BaseViewModel;
import com.whxm.officewords.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.gyf.immersionbar.ImmersionBar;

public final class DateCountActivity extends BaseLibActivity<BaseViewModel<?>> {

    public final DateHolder pickedDate = new DateHolder();
    public DatePicker datePicker;
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Captured once when the activity is built, so the labels show that moment and are not
     * refreshed while the screen stays open.
     */
    public long currentTime = System.currentTimeMillis();
    public long selectedTime;
    /**
     * One day is 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
     */
    public final long oneDayMillis = 24*60*60*1000L;
    /**
     * Chinese characters are not pattern letters in SimpleDateFormat, so they print as-is around a
     * four-digit year and a two-digit month and day.
     */
    public final SimpleDateFormat solarDateFormat = new SimpleDateFormat("公历yyyy年MM月dd日", Locale.getDefault());

    @Override
    public final int getLayoutId() {
        return R.layout.activity_data_count;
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
        statusBarHelper.titleBar(findViewById(R.id.must_top_any));
        statusBarHelper.statusBarDarkFont(statusBarStyle);
        statusBarHelper.init();

        View mustBackAny = findViewById(R.id.must_back_any);
        TextView mustCurrentTimeTv = findViewById(R.id.must_current_time_tv);
        EditText mustTimeEt = findViewById(R.id.must_time_et);
        TextView mustResultTv = findViewById(R.id.must_result_tv);
        // 公历时间格式化
        SimpleDateFormat solarDateFormat = this.solarDateFormat;
        mustCurrentTimeTv.setText(solarDateFormat.format(currentTime));
        mustResultTv.setText(solarDateFormat.format(currentTime));
        // 时间选择
        datePicker = new DatePicker(this);

        ClickUtils.setOnClick(mustBackAny, new DispatchLambda(this, 5));
        ClickUtils.setOnClick(mustCurrentTimeTv, new ClickCallback(1, this, mustCurrentTimeTv, mustResultTv));

        mustTimeEt.addTextChangedListener(new TextWatcherAdapter(5, this, mustResultTv));
    }
}
