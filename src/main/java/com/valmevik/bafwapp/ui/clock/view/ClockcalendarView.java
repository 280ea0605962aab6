/*
 * Callback through which ClockcalendarPresenter delivers a month's attendance records.
 */
package com.valmevik.bafwapp.ui.clock.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.clock.model.AttendanceModel;

import java.util.List;

public interface ClockcalendarView extends BaseView {

    void onListMonthClockSucc(List<AttendanceModel> list);
}
