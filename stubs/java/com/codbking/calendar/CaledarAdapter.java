// Stand-in for codbking calendar (not served): makes (or refills) the view of one day cell.
package com.codbking.calendar;

import android.view.View;
import android.view.ViewGroup;

public interface CaledarAdapter {
    View getView(View convertView, ViewGroup parentView, CalendarDate calendarDate);
}
