// Stand-in for codbking calendar (not served): one month page, a 7-column grid of the day cells the adapter
// makes. A tap selects a day (the cell's view is set selected, all cells are refilled) and tells the
// listeners; the today listener hears selectStatus true when another day takes the selection from today and
// false when today gets it back.
package com.codbking.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends ViewGroup {
    public interface OnCalendarSelectedListener {
        void onCalendarSelected(View view, int position, CalendarDate date);
    }

    public interface OnTodaySelectStatusChangedListener {
        void onStatusChanged(View todayView, boolean selectStatus);
    }

    private final List<CalendarDate> mData = new ArrayList<>();
    private CaledarAdapter mAdapter;
    private int mSelected = -1;
    private OnCalendarSelectedListener mSelectedListener;
    private OnTodaySelectStatusChangedListener mTodayListener;

    public CalendarView(Context context) {
        super(context);
    }

    void setAdapter(CaledarAdapter adapter) { mAdapter = adapter; }

    void setListeners(OnCalendarSelectedListener selected, OnTodaySelectStatusChangedListener today) {
        mSelectedListener = selected;
        mTodayListener = today;
    }

    /** Shows the days; selects today (isToday) or else the first day of the month (selectFirst). */
    public void setData(List<CalendarDate> data, boolean isToday, boolean selectFirst) {
        mData.clear();
        mData.addAll(data);
        mSelected = -1;
        for (int i = 0; i < mData.size() && mSelected < 0; i++) {
            CalendarDate d = mData.get(i);
            if (isToday ? d.isToday() : selectFirst && d.monthFlag == 0) mSelected = i;
        }
        while (getChildCount() > mData.size()) removeViewAt(getChildCount() - 1);
        bindAll();
    }

    private void bindAll() {
        for (int i = 0; i < mData.size(); i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View cell = mAdapter.getView(old, this, mData.get(i));
            if (cell != old) {
                if (old != null) removeViewAt(i);
                addView(cell, i);
                final int position = i;
                cell.setOnClickListener(v -> select(position));
            }
            cell.setSelected(i == mSelected);
        }
    }

    private void select(int position) {
        int todayIndex = -1;
        for (int i = 0; i < mData.size(); i++) if (mData.get(i).isToday()) todayIndex = i;
        boolean wasToday = mSelected >= 0 && mSelected == todayIndex;
        mSelected = position;
        bindAll();
        if (mSelectedListener != null) {
            mSelectedListener.onCalendarSelected(getChildAt(position), position, mData.get(position));
        }
        boolean isToday = position == todayIndex;
        if (todayIndex >= 0 && wasToday != isToday && mTodayListener != null) {
            mTodayListener.onStatusChanged(getChildAt(todayIndex), !isToday);
        }
    }

    public CalendarDate getSelectCalendarDate() { return mSelected >= 0 ? mData.get(mSelected) : null; }

    public List<CalendarDate> getData() { return mData; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / 7, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams lp = c.getLayoutParams();
            int w = lp != null && lp.width > 0 ? Math.min(lp.width, cellWidth) : cellWidth;
            int h = lp != null && lp.height > 0 ? lp.height : cellWidth;
            c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight());
        }
        int rows = (getChildCount() + 6) / 7;
        setMeasuredDimension(width, rows * rowHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / 7;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            int x = (i % 7) * cellWidth + (cellWidth - w) / 2, y = (i / 7) * h;
            c.layout(x, y, x + w, y + h);
        }
    }
}
