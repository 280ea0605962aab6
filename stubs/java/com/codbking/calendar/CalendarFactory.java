// Stand-in for codbking calendar (not served): makes CalendarDates, rolling over out-of-range months and days,
// and the 6 x 7 grid of a month (with the days of the neighbouring months marked by monthFlag).
package com.codbking.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CalendarFactory {
    private CalendarFactory() {
    }

    public static CalendarDate getCalendarDate(int year, int month, int day) {
        Calendar c = CalendarUtils.calendar(year, month, day);
        return new CalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** The 42 days shown for the month, starting on a Sunday. */
    public static List<CalendarDate> getMonthOfDayList(int year, int month) {
        List<CalendarDate> list = new ArrayList<>();
        int lead = CalendarUtils.getDayOfWeek(year, month, 1) - 1;
        int days = CalendarUtils.getDayOfMaonth(year, month);
        for (int i = -lead; i < 42 - lead; i++) {
            CalendarDate d = getCalendarDate(year, month, i + 1);
            d.monthFlag = i < 0 ? -1 : i >= days ? 1 : 0;
            list.add(d);
        }
        return list;
    }
}
