// Stand-in for XUI (not served): a one-wheel picker over a list of items (IPickerViewItem text, else toString);
// confirm reports the chosen index to the OnOptionsSelectListener.
package com.xuexiang.xui.widget.picker.widget;

import android.view.View;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final List<T> mItems = new ArrayList<>();
    private NumberPicker mWheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> items) {
        mItems.clear();
        if (items != null) mItems.addAll(items);
        mWheels.removeAllViews();
        mWheel = null;
        if (mItems.isEmpty()) return;
        String[] labels = new String[mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = mItems.get(i);
            labels[i] = item instanceof IPickerViewItem ? ((IPickerViewItem) item).getPickerViewText()
                    : String.valueOf(item);
        }
        mWheel = addWheel(0, labels.length - 1, labels);
        setSelectOptions(mOptions.option1);
    }

    public void setPicker(T[] items) { setPicker(Arrays.asList(items)); }

    public void setSelectOptions(int option1) {
        mOptions.option1 = option1;
        if (mWheel != null) mWheel.setValue(Math.max(0, Math.min(option1, mItems.size() - 1)));
    }

    @Override
    protected boolean onConfirm(View confirmButton) {
        if (mWheel == null || mOptions.optionsSelectListener == null) return false;
        mOptions.option1 = mWheel.getValue();
        return mOptions.optionsSelectListener.onOptionsSelect(confirmButton, mWheel.getValue(), 0, 0);
    }
}
