// Stand-in for haibin CalendarView (not served): draws a month (week-day header, 6 x 7 day grid starting on
// Sunday) with today highlighted, the selected day in a filled circle and scheme days marked by a dot of
// their colour. A tap selects a day within the range set by setRange (outside it the listener hears
// onCalendarOutOfRange); tapping a day of the next or previous month shows that month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xuexiang.xui.utils.StubAttrs;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mThemeColor, mTextColor, mOtherColor, mHeaderHeight, mRowHeight;
    private final java.util.Calendar mToday = java.util.Calendar.getInstance();
    private int mYear, mMonth;
    private Calendar mSelected;
    private String mMin = "00000000", mMax = "99999999";
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mListener;
    private boolean mWeekOnly;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThemeColor = StubAttrs.color(context, attrs, "selected_theme_color",
                StubAttrs.themeColor(context, "colorAccent", 0xFF299EE3));
        mTextColor = StubAttrs.color(context, attrs, "current_month_text_color", 0xFF333333);
        mOtherColor = StubAttrs.color(context, attrs, "other_month_text_color", 0xFFBBBBBB);
        mHeaderHeight = StubAttrs.dp(context, 30);
        mRowHeight = StubAttrs.dimen(context, attrs, "calendar_height", StubAttrs.dp(context, 46));
        mYear = getCurYear();
        mMonth = getCurMonth();
        mSelected = day(mYear, mMonth, getCurDay());
    }

    private static Calendar day(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar d = new Calendar();
        d.setYear(c.get(java.util.Calendar.YEAR));
        d.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        d.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return d;
    }

    public int getCurYear() { return mToday.get(java.util.Calendar.YEAR); }

    public int getCurMonth() { return mToday.get(java.util.Calendar.MONTH) + 1; }

    public int getCurDay() { return mToday.get(java.util.Calendar.DAY_OF_MONTH); }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { mListener = listener; }

    /** The selectable days, both ends included (days out of their month roll over). */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMin = day(minYear, minMonth, minDay).toString();
        mMax = day(maxYear, maxMonth, maxDay).toString();
        invalidate();
    }

    /** Marks the days whose "yyyyMMdd" keys are in the map with their scheme colours; replaces earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        invalidate();
    }

    void setWeekOnly(boolean weekOnly) {
        mWeekOnly = weekOnly;
        if (weekOnly) {
            mYear = mSelected.getYear();
            mMonth = mSelected.getMonth();
        }
        requestLayout();
        invalidate();
    }

    /** The day in grid cell index (0..41) of the shown month. */
    private Calendar cell(int index) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        return day(mYear, mMonth, index - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1);
    }

    private int firstRow() {
        if (!mWeekOnly) return 0;
        for (int i = 0; i < 42; i++) if (cell(i).equals(mSelected)) return i / 7;
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mHeaderHeight + mRowHeight * (mWeekOnly ? 1 : 6), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mHeaderHeight * 0.45f);
        mPaint.setColor(0xFF666666);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], cw * i + cw / 2, mHeaderHeight * 0.68f, mPaint);
        String today = day(getCurYear(), getCurMonth(), getCurDay()).toString();
        int row0 = firstRow();
        for (int r = 0; r < (mWeekOnly ? 1 : 6); r++) {
            for (int col = 0; col < 7; col++) {
                Calendar d = cell((row0 + r) * 7 + col);
                String key = d.toString();
                float cx = cw * col + cw / 2, cy = mHeaderHeight + mRowHeight * r + mRowHeight / 2f;
                boolean selected = d.equals(mSelected);
                if (selected) {
                    mPaint.setColor(mThemeColor);
                    canvas.drawCircle(cx, cy, Math.min(cw, mRowHeight) * 0.4f, mPaint);
                }
                boolean inRange = key.compareTo(mMin) >= 0 && key.compareTo(mMax) <= 0;
                mPaint.setColor(selected ? 0xFFFFFFFF : key.equals(today) ? mThemeColor
                        : d.getMonth() != mMonth || !inRange ? mOtherColor : mTextColor);
                mPaint.setTextSize(mRowHeight * 0.34f);
                canvas.drawText(String.valueOf(d.getDay()), cx, cy + mRowHeight * 0.1f, mPaint);
                Calendar scheme = mSchemes.get(key);
                if (scheme != null) {
                    mPaint.setColor(scheme.getSchemeColor());
                    canvas.drawCircle(cx, cy + mRowHeight * 0.3f, mRowHeight * 0.06f, mPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP && e.getY() > mHeaderHeight) {
            int col = Math.min(6, (int) (e.getX() / (getWidth() / 7f)));
            int row = firstRow() + (int) ((e.getY() - mHeaderHeight) / mRowHeight);
            selectDay(cell(row * 7 + col), true);
        }
        return true;
    }

    /** Selects the day (tells the listener, not as a click) if it is in the range. */
    public void scrollToCalendar(int year, int month, int day) { selectDay(day(year, month, day), false); }

    /** Selects the day if it is in the range and tells the listener; otherwise reports it out of range. */
    private void selectDay(Calendar d, boolean isClick) {
        String key = d.toString();
        if (key.compareTo(mMin) < 0 || key.compareTo(mMax) > 0) {
            if (mListener != null) mListener.onCalendarOutOfRange(d);
            return;
        }
        mSelected = d;
        mYear = d.getYear();
        mMonth = d.getMonth();
        requestLayout();
        invalidate();
        if (mListener != null) mListener.onCalendarSelect(d, isClick);
    }
}
