// Stand-in for XUI (not served): a button with a rounded, optionally bordered background
// (rb_backgroundColor, rb_radius, rb_borderColor, rb_borderWidth; rb_isRadiusAdjustBounds rounds the ends fully).
package com.xuexiang.xui.widget.button.roundbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.xuexiang.xui.utils.StubAttrs;

public class RoundButton extends AppCompatButton {
    private GradientDrawable mBackground;
    private boolean mRadiusAdjustBounds;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        mBackground = new GradientDrawable();
        mBackground.setColor(StubAttrs.color(context, attrs, "rb_backgroundColor",
                StubAttrs.themeColor(context, "colorPrimary", 0xFF299EE3)));
        mBackground.setCornerRadius(StubAttrs.dimen(context, attrs, "rb_radius", 0));
        int borderWidth = StubAttrs.dimen(context, attrs, "rb_borderWidth", 0);
        if (borderWidth > 0) mBackground.setStroke(borderWidth, StubAttrs.color(context, attrs, "rb_borderColor", 0));
        mRadiusAdjustBounds = StubAttrs.bool(context, attrs, "rb_isRadiusAdjustBounds", true);
        setBackground(mBackground);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int pad = StubAttrs.dp(context, 12);
            setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRadiusAdjustBounds && mBackground != null) mBackground.setCornerRadius(Math.min(w, h) / 2f);
    }

    /** Changes the fill colour, keeping the round shape. */
    @Override
    public void setBackgroundColor(int color) {
        if (mBackground == null) {
            super.setBackgroundColor(color);
        } else {
            mBackground.setColor(color);
        }
    }
}
