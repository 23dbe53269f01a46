/*
 * Tests the date tools through their screens and one converter. pick() sets the DatePicker wheels
 * to a date and taps its confirm button, and idle lets the screen update. yearsAgo() and
 * todayPlus() build the expected dates from today's calendar, so the checks hold on any run day.
 * The lunar check calls DateConverter directly. Koin is stopped after each test.
 */
package com.whxm.officewords;

import static com.whxm.officewords.ToolsTest.idle;
import static com.whxm.officewords.ToolsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import calendar.DateValue;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.ralterix.android.tools.date.DateCountActivity;
import com.ralterix.android.tools.date.DateIntervalActivity;
import com.ralterix.android.tools.date.DurationCalculationActivity;
import com.ralterix.android.tools.date.WorldTimeActivity;
import convert.ConvertedDate;
import convert.DateConverter;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The date tools: ages (时长计算, from its home tile), a date plus days, today plus and minus days, world time. */
@RunWith(RobolectricTestRunner.class)
public class DateToolsTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Turns the picker's wheels to the date and taps 确定. */
    private static void pick(DatePicker picker, Calendar date) {
        // Calendar months count from 0, so the 1-based DateEntity month is month + 1. The third
        // argument is the value the wheels are turned to, within 1920 to 2100.
        picker.getWheelLayout().setRange(DateEntity.target(1920, 1, 1), DateEntity.target(2100, 12, 31),
                DateEntity.target(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)));
        // Walks the picker's layout to the confirm button, the second child of the first row.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick(); // the bar's 确定
        idle();
    }

    /**
     * The years are subtracted first, then the days are added. days = 1 puts the birthday one day
     * ahead, so the thirtieth year is not yet full.
     */
    private static Calendar yearsAgo(int years, int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.YEAR, -years);
        date.add(Calendar.DAY_OF_MONTH, days);
        return date;
    }

    @Test
    public void agesCountTheBirthdayItselfAndNotTheDayBefore() {
        DurationCalculationActivity screen = ToolsTest.open(R.id.tv_duration, DurationCalculationActivity.class);
        screen.findViewById(R.id.must_but_select_duration_any).performClick();
        pick(screen.datePicker, yearsAgo(30, 0));
        // On the birthday itself the full years already reach 30.
        assertEquals("30", text(screen, R.id.must_one_full_year_tv));
        int nominal = Integer.parseInt(text(screen, R.id.must_nominal_age_tv));
        assertTrue(nominal == 31 || nominal == 32); // one at birth, one more at each lunar new year
        LocalDate today = LocalDate.now();
        // Thirty years hold 7 or 8 leap days, so the expected count is 10957 or 10958.
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(today.minusYears(30), today)), text(screen, R.id.must_duration_day_tv));

        screen.findViewById(R.id.must_but_select_duration_any).performClick();
        pick(screen.datePicker, yearsAgo(30, 1));
        assertEquals("29", text(screen, R.id.must_one_full_year_tv));
        nominal = Integer.parseInt(text(screen, R.id.must_nominal_age_tv));
        assertTrue(nominal == 30 || nominal == 31);
    }

    @Test
    public void theChosenDatePlusTheTypedDaysCrossesTheLeapDay() {
        DateCountActivity screen = Robolectric.buildActivity(DateCountActivity.class).setup().visible().get();
        ((EditText) screen.findViewById(R.id.must_time_et)).setText("3");
        idle();
        screen.findViewById(R.id.must_current_time_tv).performClick();
        Calendar date = Calendar.getInstance();
        // set keeps today's time of day and changes only the date.
        date.set(2024, Calendar.FEBRUARY, 27);
        pick(screen.datePicker, date);
        assertEquals("公历2024年02月27日", text(screen, R.id.must_current_time_tv));
        // 2024 is a leap year: 27 February plus 3 passes 28 and 29 February and gives 1 March.
        assertEquals("公历2024年03月01日", text(screen, R.id.must_result_tv));
    }

    /**
     * Formatted with the default locale's day name.
     */
    private static String todayPlus(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("公元 yyyy-MM-dd E", Locale.getDefault()).format(date.getTime());
    }

    @Test
    public void theIntervalScreenShowsTodayPlusAndMinusTheTypedDays() {
        Activity screen = Robolectric.buildActivity(DateIntervalActivity.class).setup().visible().get();
        assertEquals(todayPlus(0), text(screen, R.id.must_after_tv));
        ((EditText) screen.findViewById(R.id.must_select_time_after_et)).setText("100");
        // Asserted right after setText with no idle, so the screen must update as the text
        // changes.
        assertEquals(todayPlus(100), text(screen, R.id.must_after_tv));
        ((EditText) screen.findViewById(R.id.must_select_time_before_et)).setText("3");
        assertEquals(todayPlus(-3), text(screen, R.id.must_before_tv));
    }

    @Test
    public void worldTimeShowsChinaGreenwichAndUsTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // Taken before and after the start, so a minute turning over while the screen starts still
        // matches one of the two.
        String before = format.format(new java.util.Date());
        Activity screen = Robolectric.buildActivity(WorldTimeActivity.class).setup().visible().get();
        String after = format.format(new java.util.Date());
        String china = text(screen, R.id.must_cn_time_tv);
        assertTrue(china, List.of(before + " GMT+08:00", after + " GMT+08:00").contains(china));
        assertTrue(text(screen, R.id.must_standard_time_tv).endsWith(" GMT+00:00"));
        // A fixed offset is expected whatever day the test runs.
        assertTrue(text(screen, R.id.must_usa_time_tv).endsWith(" GMT-04:00"));
    }

    @Test
    public void aSolarDateConvertsToItsLunarDateAcrossTheSpringFestival() {
        // 10 February 2024 must give lunar 2024-1-1, and the day before must give 2023-12-30 in a
        // month that is not a leap month.
        ConvertedDate newYear = DateConverter.convert(new DateValue(2024, 2, 10, DateValue.SOLAR));
        assertEquals("2024-1-1", newYear.year + "-" + newYear.month + "-" + newYear.day);
        ConvertedDate eve = DateConverter.convert(new DateValue(2024, 2, 9, DateValue.SOLAR));
        assertEquals("2023-12-30", eve.year + "-" + eve.month + "-" + eve.day);
        assertFalse(eve.leapMonth);
    }
}
