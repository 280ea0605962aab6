// Stand-in for codbking calendar (not served): a month calendar that pages through months. Page
// Integer.MAX_VALUE / 2 is this month; next()/previous() show the neighbouring months. A new page selects
// today on this month's page and the first day elsewhere, then tells the month listener the selected day.
package com.codbking.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Date;
import java.util.List;

public class CalendarDateView extends FrameLayout {
    public interface OnMonthChangedListener {
        void onMonthChanged(View view, int position, CalendarDate date);
    }

    private static final int CENTER = Integer.MAX_VALUE / 2;
    private final CalendarView mView;
    private int mPosition = CENTER;
    private CalendarView.OnCalendarSelectedListener mSelectedListener;
    private CalendarView.OnTodaySelectStatusChangedListener mTodayListener;
    private OnMonthChangedListener mMonthListener;

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mView = new CalendarView(context);
        addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(CaledarAdapter adapter) {
        mView.setAdapter(adapter);
        showPage(mPosition);
    }

    private void showPage(int position) {
        mPosition = position;
        int[] today = CalendarUtils.getYMD(new Date());
        CalendarDate first = CalendarFactory.getCalendarDate(today[0], today[1] + position - CENTER, 1);
        List<CalendarDate> days = CalendarFactory.getMonthOfDayList(first.year, first.month);
        mView.setData(days, position == CENTER, position != CENTER);
    }

    public void next() { changePage(mPosition + 1); }

    public void previous() { changePage(mPosition - 1); }

    private void changePage(int position) {
        showPage(position);
        if (mMonthListener != null) mMonthListener.onMonthChanged(mView, position, mView.getSelectCalendarDate());
    }

    public int getCurrentItem() { return mPosition; }

    public CalendarView getCurrentCalendarView() { return mView; }

    public CalendarDate getSelectCalendarDate() { return mView.getSelectCalendarDate(); }

    public void setOnCalendarSelectedListener(CalendarView.OnCalendarSelectedListener listener) {
        mSelectedListener = listener;
        mView.setListeners(mSelectedListener, mTodayListener);
    }

    public void setOnTodaySelectStatusChangedListener(CalendarView.OnTodaySelectStatusChangedListener listener) {
        mTodayListener = listener;
        mView.setListeners(mSelectedListener, mTodayListener);
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) { mMonthListener = listener; }
}
