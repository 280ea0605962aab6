// Stand-in for XUI (not served): a date/time picker with one wheel per field its type shows (year, month, day,
// hour, minute, second); confirm reports the chosen Date to the OnTimeSelectListener.
package com.xuexiang.xui.widget.picker.widget;

import android.view.View;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final Calendar mDate;

    public TimePickerView(PickerOptions options) {
        super(options);
        mDate = Calendar.getInstance();
        int year = mDate.get(Calendar.YEAR);
        int[][] ranges = {{year - 100, year + 100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            mPickers[i] = addWheel(ranges[i][0], ranges[i][1], null);
            mPickers[i].setValue(mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            mPickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        }
        updateDays();
    }

    private void updateDays() {
        if (mPickers[2] == null) return;
        mPickers[2].setMaxValue(read().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar read() {
        Calendar c = (Calendar) mDate.clone();
        int day = mPickers[2] != null ? mPickers[2].getValue() : mDate.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i == 2) continue;
            if (mPickers[i] != null) {
                c.set(FIELDS[i], mPickers[i].getValue() - (i == 1 ? 1 : 0));
            } else if (i >= 3) {
                c.set(FIELDS[i], 0);
            }
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    protected boolean onConfirm(View confirmButton) {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelected(read().getTime(), confirmButton);
        }
        return false;
    }
}
