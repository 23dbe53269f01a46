// Stand-in for WheelPicker's DateEntity (com.github.gzuliyujiang.wheelpicker, JitPack only): a year, month (1 to 12) and day.
package com.github.gzuliyujiang.wheelpicker.entity;

public class DateEntity {
    private final int year;
    private final int month;
    private final int day;

    private DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The date year-month-day, month 1 to 12. */
    public static DateEntity target(int year, int month, int day) {
        return new DateEntity(year, month, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
