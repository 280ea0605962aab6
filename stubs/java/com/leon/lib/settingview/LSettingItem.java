// Stand-in for LSettingItem (com.leon, not served): a settings row with a left icon and text and, by
// rightStyle, a right arrow (iconShow), nothing (iconHide), a check box (iconCheck) or a switch (iconSwitch).
// A tap on the row (or clickOn()) toggles the box/switch and calls the listener with its state (false for the
// other styles).
package com.leon.lib.settingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.xuexiang.xui.utils.StubAttrs;

public class LSettingItem extends LinearLayout {
    public interface OnLSettingItemClick {
        void click(boolean isChecked);
    }

    private final CompoundButton mToggle;
    private OnLSettingItemClick mListener;

    public LSettingItem(Context context) {
        this(context, null);
    }

    public LSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = StubAttrs.dp(context, 14);
        row.setPadding(pad, 0, pad, 0);
        row.setMinimumHeight(StubAttrs.dp(context, 50));
        int leftIcon = StubAttrs.resId(context, attrs, "leftIcon");
        if (leftIcon != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(leftIcon);
            LayoutParams ilp = new LayoutParams(StubAttrs.dp(context, 24), StubAttrs.dp(context, 24));
            ilp.rightMargin = StubAttrs.dp(context, 10);
            row.addView(icon, ilp);
        }
        TextView leftText = new TextView(context);
        leftText.setTextSize(15);
        leftText.setTextColor(0xFF333333);
        leftText.setText(StubAttrs.string(context, attrs, "leftText"));
        row.addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        int style = StubAttrs.integer(context, attrs, "rightStyle", 0);
        mToggle = style == 2 ? new CheckBox(context) : style == 3 ? new Switch(context) : null;
        if (mToggle != null) {
            mToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mListener != null) mListener.click(isChecked);
            });
            row.addView(mToggle);
        } else if (style == 0) {
            int rightIcon = StubAttrs.resId(context, attrs, "rightIcon");
            if (rightIcon != 0) {
                ImageView arrow = new ImageView(context);
                arrow.setImageResource(rightIcon);
                row.addView(arrow);
            } else {
                TextView arrow = new TextView(context);
                arrow.setText("\u203a");
                arrow.setTextSize(22);
                arrow.setTextColor(0xFF999999);
                row.addView(arrow);
            }
        }
        row.setOnClickListener(v -> clickOn());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (StubAttrs.bool(context, attrs, "isShowUnderLine", true)) {
            View line = new View(context);
            line.setBackgroundColor(0xFFE5E5E5);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setmOnLSettingItemClick(OnLSettingItemClick listener) { mListener = listener; }

    /** Acts as a tap on the row. */
    public void clickOn() {
        if (mToggle != null) {
            mToggle.toggle();
        } else if (mListener != null) {
            mListener.click(false);
        }
    }
}
