package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import calendar.DateValue;
import com.ralterix.android.tools.date.DateCountFragment;
import convert.ConvertedDate;
import convert.DateConverter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateToolsTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static String todayPlus(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date.getTime());
    }

    @Test
    public void theIntervalPageShowsTodayPlusAndMinusTheTypedDays() {
        DateCountFragment fragment = new DateCountFragment();
        Bundle args = new Bundle();
        args.putString("timePattern", "yyyy-MM-dd");
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView after = activity.findViewById(R.id.must_after_tv);
        assertEquals(todayPlus(0), after.getText().toString());
        ((EditText) activity.findViewById(R.id.must_select_time_after_et)).setText("100");
        assertEquals(todayPlus(100), after.getText().toString());
        ((EditText) activity.findViewById(R.id.must_select_time_before_et)).setText("3");
        assertEquals(todayPlus(-3), ((TextView) activity.findViewById(R.id.must_before_tv)).getText().toString());
        ((EditText) activity.findViewById(R.id.must_select_time_after_et)).setText("");
        assertEquals(todayPlus(0), after.getText().toString());
    }

    @Test
    public void aSolarDateConvertsToItsLunarDateAcrossTheSpringFestival() {
        ConvertedDate newYear = DateConverter.convert(new DateValue(2024, 2, 10, DateValue.SOLAR));
        assertEquals("2024-1-1", newYear.year + "-" + newYear.month + "-" + newYear.day);
        ConvertedDate eve = DateConverter.convert(new DateValue(2024, 2, 9, DateValue.SOLAR));
        assertEquals("2023-12-30", eve.year + "-" + eve.month + "-" + eve.day);
        assertFalse(eve.leapMonth);
    }
}
