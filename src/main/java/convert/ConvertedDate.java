package convert;

/** A lunar (农历) date: year (the Gregorian number of the lunar year), month 1 to 12, day, and whether the month is a leap month. */
public final class ConvertedDate {
    public final int year;
    public final int month;
    public final int day;
    public final boolean leapMonth;

    public ConvertedDate(int year, int month, int day, boolean leapMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.leapMonth = leapMonth;
    }
}
