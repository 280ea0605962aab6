// Stand-in for codbking calendar (not served): one day of a month grid; monthFlag -1/0/1 marks a day of the
// previous, shown or next month.
package com.codbking.calendar;

import java.util.Calendar;
import java.util.Date;

public class CalendarDate {
    public int year;
    public int month;
    public int day;
    public int monthFlag;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDate get(Date date) {
        int[] ymd = CalendarUtils.getYMD(date);
        return new CalendarDate(ymd[0], ymd[1], ymd[2]);
    }

    public boolean isToday() { return equals(get(new Date())); }

    public Date toDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTime();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) return false;
        CalendarDate d = (CalendarDate) o;
        return year == d.year && month == d.month && day == d.day;
    }

    @Override public int hashCode() { return (year * 100 + month) * 100 + day; }

    @Override public String toString() { return year + "-" + month + "-" + day; }
}
