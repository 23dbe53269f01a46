package calendar;

/** A date to convert: year, month (1 to 12), day and the calendar it is in (SOLAR, 公历). */
public final class DateValue {
    public static final int SOLAR = 1;

    public final int year;
    public final int month;
    public final int day;
    public final int calendarType;

    public DateValue(int year, int month, int day, int calendarType) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.calendarType = calendarType;
    }
}
