/*
 * Fragment that shows the current date in three labels and attaches date-offset watchers to two
 * input fields, each tied to one of the labels. initView first reads an optional timePattern
 * argument, then finds the five views, fills the labels through showCurrentTime and finally
 * registers the watchers, so the labels show today until the user types.
 */
package com.ralterix.android.tools.date;

import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import com.ralterix.android.tools.base.BaseFragment;
import com.ralterix.android.tools.base.BaseViewModel;
import com.whxm.officewords.R;

import dates.OffsetTextWatcher;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateCountFragment extends BaseFragment<BaseViewModel<?>> {

    public static final int defaultValue = 0;

    public String timePattern = "公元 yyyy-MM-dd E";

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_data_count;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView()
    {
        BaseBundle args = getArguments();
        if (args != null)
        {
            String p = args.getString("timePattern");
            if (p == null)
                p = "";

            // A missing pattern has already become an empty string, so both null and empty keep
            // the default pattern.
            if (p.length() > 0)
                this.timePattern = p;
        }
        // getView() is read again before each lookup; when the fragment has no view, all five
        // references stay null and every step below is skipped.
        View view = getView();
        TextView textView0 = view != null ? (TextView)view.findViewById(R.id.must_select_time_tv) : null;
        view = getView();
        TextView editText0 = view != null ? (TextView)view.findViewById(R.id.must_select_time_before_et) : null;
        view = getView();
        TextView textView1 = view != null ? (TextView)view.findViewById(R.id.must_before_tv) : null;
        view = getView();
        TextView editText1 = view != null ? (TextView)view.findViewById(R.id.must_select_time_after_et) : null;
        view = getView();
        TextView textView = view != null ? (TextView)view.findViewById(R.id.must_after_tv) : null;

        // ========== 显示当前信息
        if (textView0 != null)
            showCurrentTime(textView0);
        if (textView1 != null)
            showCurrentTime(textView1);
        if (textView != null)
            showCurrentTime(textView);

        // ========== 时间计算 ===========
        if (editText0 != null)
            editText0.addTextChangedListener(new OffsetTextWatcher(textView1, this, editText0, 0));
        // Same watcher type as above, but it targets the after label and passes 1 instead of 0 as
        // its last argument.
        if (editText1 != null)
            editText1.addTextChangedListener(new OffsetTextWatcher(textView, this, editText1, 1));
    }

    public final void showCurrentTime(TextView view)
    {
        // A new formatter is built on each call from timePattern; a pattern SimpleDateFormat
        // cannot parse, such as one passed in the arguments, throws IllegalArgumentException here.
        view.setText(new SimpleDateFormat(this.timePattern, Locale.getDefault()).format(System.currentTimeMillis()));
    }
}
