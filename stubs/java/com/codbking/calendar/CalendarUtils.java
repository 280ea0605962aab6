// Stand-in for codbking calendar (not served): date arithmetic for month grids. Months are 1-12; a month or
// day outside its range rolls over into the next or previous one.
package com.codbking.calendar;

import java.util.Calendar;
import java.util.Date;

public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** {year, month (1-12), day} of date. */
    public static int[] getYMD(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    static Calendar calendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /** Day of the week of the date, 1 = Sunday ... 7 = Saturday. */
    public static int getDayOfWeek(int year, int month, int day) {
        return calendar(year, month, day).get(Calendar.DAY_OF_WEEK);
    }

    /** Number of days in the month. */
    public static int getDayOfMaonth(int year, int month) {
        return calendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
