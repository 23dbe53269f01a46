package convert;

import android.icu.util.ChineseCalendar;

import calendar.DateValue;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Solar (公历) to lunar (农历) dates, handed on to the platform's ICU Chinese calendar. */
public final class DateConverter {
    /** ICU counts Chinese years from 2637 BC: extended year 4661 is the lunar year that starts in 2024. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;

    private DateConverter() {
    }

    /** The lunar date of a 公历 date (calendarType DateValue.SOLAR). */
    public static ConvertedDate convert(DateValue solar) {
        // Noon, so that the day is the same in China's time zone, which the lunar calendar is reckoned in.
        Calendar gregorian = new GregorianCalendar(solar.year, solar.month - 1, solar.day, 12, 0);
        ChineseCalendar lunar = new ChineseCalendar(gregorian.getTime());
        return new ConvertedDate(lunar.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET,
                lunar.get(ChineseCalendar.MONTH) + 1, lunar.get(ChineseCalendar.DAY_OF_MONTH),
                lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1);
    }
}
