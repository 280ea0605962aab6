/*
 * Callbacks through which ClockPresenter delivers today's record and the clock-in and clock-out
 * results.
 */
package com.valmevik.bafwapp.ui.clock.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.clock.model.AttendanceModel;

public interface ClockView extends BaseView {
    void onGetTodayClockSucc(AttendanceModel attendanceModel);

    void onClockinSucc(AttendanceModel attendanceModel);

    void onClockoutSucc(AttendanceModel attendanceModel);
}
