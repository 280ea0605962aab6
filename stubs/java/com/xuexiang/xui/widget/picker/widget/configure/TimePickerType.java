// Stand-in for XUI (not served): which wheels a time picker shows (year, month, day, hour, minute, second).
package com.xuexiang.xui.widget.picker.widget.configure;

public enum TimePickerType {
    /** Year to second. */
    ALL(true, true, true, true, true, true),
    /** Year, month, day, hour and minute. */
    DATE(true, true, true, true, true, false),
    /** Hour, minute and second. */
    TIME(false, false, false, true, true, true),
    /** Year, month and day. */
    DEFAULT(true, true, true, false, false, false);

    private final boolean[] mType;

    TimePickerType(boolean... type) {
        mType = type;
    }

    public boolean[] getType() { return mType.clone(); }
}
