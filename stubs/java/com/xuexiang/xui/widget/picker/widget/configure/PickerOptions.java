// Stand-in for XUI (not served): the settings a picker builder collects for its picker.
package com.xuexiang.xui.widget.picker.widget.configure;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public String textContentTitle = "";
    public int textColorCenter = 0xFF2A2A2A;
    public int textSizeContent = 18;
    public int option1;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public boolean[] type = TimePickerType.DEFAULT.getType();
}
