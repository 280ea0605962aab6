// Stand-in for XUI (not served): the picker dialog at the bottom of the screen, a header with cancel, title
// and confirm, and a row of number wheels given by the subclass.
package com.xuexiang.xui.widget.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.xuexiang.xui.utils.StubAttrs;
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    protected final LinearLayout mWheels;
    private final Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        Context c = options.context;
        mDialog = new Dialog(c);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout header = new LinearLayout(c);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(0xFFF5F5F5);
        Button cancel = new Button(c, null, android.R.attr.borderlessButtonStyle);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        header.addView(cancel);
        TextView title = new TextView(c);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        title.setText(options.textContentTitle);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(c, null, android.R.attr.borderlessButtonStyle);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (!onConfirm(v)) dismiss();
        });
        header.addView(confirm);
        root.addView(header);
        mWheels = new LinearLayout(c);
        mWheels.setGravity(Gravity.CENTER);
        int pad = StubAttrs.dp(c, 12);
        mWheels.setPadding(pad, pad, pad, pad);
        root.addView(mWheels);
        mDialog.setContentView(root);
        Window w = mDialog.getWindow();
        w.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Called by confirm; returns true to keep the picker open. */
    protected abstract boolean onConfirm(View confirmButton);

    /** A wheel over min..max (labels if given), styled by the options, added to the row. */
    protected NumberPicker addWheel(int min, int max, String[] labels) {
        NumberPicker p = new NumberPicker(mOptions.context);
        p.setDisplayedValues(null);
        p.setMinValue(min);
        p.setMaxValue(max);
        if (labels != null) p.setDisplayedValues(labels);
        p.setWrapSelectorWheel(false);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        p.setTextColor(mOptions.textColorCenter);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeContent,
                mOptions.context.getResources().getDisplayMetrics()));
        mWheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    public void show() { mDialog.show(); }

    public void dismiss() { mDialog.dismiss(); }
}
