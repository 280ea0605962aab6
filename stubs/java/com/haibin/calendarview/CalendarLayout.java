// Stand-in for haibin CalendarView (not served): the vertical container of a CalendarView and the content
// below it; shrink() folds the calendar to the week of the selected day, expand() shows the month again.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.xuexiang.xui.utils.StubAttrs;

public class CalendarLayout extends LinearLayout {
    private boolean mExpand;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mExpand = StubAttrs.integer(context, attrs, "default_status", 0) == 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        apply();
    }

    public boolean isExpand() { return mExpand; }

    public void shrink() {
        mExpand = false;
        apply();
    }

    public void expand() {
        mExpand = true;
        apply();
    }

    private void apply() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) ((CalendarView) getChildAt(i)).setWeekOnly(!mExpand);
        }
    }
}
