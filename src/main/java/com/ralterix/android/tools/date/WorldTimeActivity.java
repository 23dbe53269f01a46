/*
 * Shows the current time for three fixed UTC offsets as text set once in initView, so the labels
 * do not move forward while the screen is open. Before that it logs every time-zone ID the device
 * knows, with its display name, as one error-level line per ID under the tag xgx. formatInZone
 * formats a fresh Date in the given zone for each label, and each label then gets a hand-written
 * offset suffix.
 */
package com.ralterix.android.tools.date;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import clicks.ClickUtils;
import app.ui.handlers.DispatchLambda;

import com.ralterix.android.tools.base.BaseLibActivity;
import com.ralterix.android.tools.base.BaseViewModel;
import com.whxm.officewords.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.gyf.immersionbar.ImmersionBar;

public final class WorldTimeActivity extends BaseLibActivity<BaseViewModel<?>> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_world_time;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initObserve() {

    }

    @Override
    public final void initView() {
        // 状态栏
        View mustTopAny = findViewById(R.id.must_top_any);
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        if (mustTopAny != null) {
            statusBarHelper.titleBar(mustTopAny);
        }
        statusBarHelper.statusBarDarkFont(statusBarStyle);
        statusBarHelper.init();

        View backAnyView = findViewById(R.id.must_back_any);
        TextView cnTimeTextView = (TextView) findViewById(R.id.must_cn_time_tv);
        TextView standardTimeTextView = (TextView) findViewById(R.id.must_standard_time_tv);
        TextView usaTimeTextView = (TextView) findViewById(R.id.must_usa_time_tv);

        if (backAnyView != null) {
            ClickUtils.setOnClick(backAnyView, new DispatchLambda(this, 8));
        }

        // Runs once for each available ID; a null ID is logged as an empty string.
        String[] availableIDs = TimeZone.getAvailableIDs();
        int length = availableIDs.length;
        for (int i = 0; i < length; i++) {
            String str = availableIDs[i];
            TimeZone timeZone1 = TimeZone.getTimeZone(str);
            String displayName = timeZone1.getDisplayName();
            StringBuilder sb = new StringBuilder("AvailableIDs -> ");
            if (str == null) {
                str = "";
            }
            sb.append(str);
            sb.append(' ');
            sb.append(displayName);
            Log.e("xgx", sb.toString());
        }

        if (cnTimeTextView != null) {
            // Etc zone names use the POSIX sign convention, so Etc/GMT-8 is UTC+8 and Etc/GMT+4
            // below is UTC-4, matching the appended suffixes; these zones have no daylight-saving
            // shifts.
            TimeZone timeZone = TimeZone.getTimeZone("Etc/GMT-8");
            cnTimeTextView.setText(formatInZone(timeZone).concat(" GMT+08:00"));
        }

        if (standardTimeTextView != null) {
            TimeZone timeZone = TimeZone.getTimeZone("Etc/GMT");
            standardTimeTextView.setText(formatInZone(timeZone).concat(" GMT+00:00"));
        }

        if (usaTimeTextView != null) {
            TimeZone timeZone = TimeZone.getTimeZone("Etc/GMT+4");
            usaTimeTextView.setText(formatInZone(timeZone).concat(" GMT-04:00"));
        }
    }

    public static String formatInZone(TimeZone zone) {
        Date date = new Date();
        // HH gives a 24-hour clock, and the Chinese characters are literal text rather than
        // pattern letters. A formatter is created on each call, so no formatting state is shared
        // between calls.
        DateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        format.setTimeZone(zone);
        String formatDate = format.format(date);
        return formatDate;
    }
}
