// Stand-in for haibin CalendarView (not served): one day, optionally marked with a scheme colour; toString()
// is "yyyyMMdd", the key of CalendarView.setSchemeDate.
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {
    private int year, month, day, schemeColor;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    @Override public boolean equals(Object o) { return o instanceof Calendar && toString().equals(o.toString()); }

    @Override public int hashCode() { return toString().hashCode(); }

    @Override public String toString() { return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day); }
}
