package date;

/**
 * The date last picked on a date screen: year, 1-based month and day, all 0 until a pick.
 */
public class DateHolder {
    public int year;
    public int month;
    public int day;
}
