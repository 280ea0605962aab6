// Stand-in for XUI (not served): a BaseBanner with round indicators at the bottom right; the selected one is
// white and plays the select animation.
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.xuexiang.xui.utils.StubAttrs;
import com.xuexiang.xui.widget.banner.anim.BaseAnimator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    private final List<View> mIndicators = new ArrayList<>();
    private LinearLayout mIndicatorBox;
    private Class<? extends BaseAnimator> mSelectAnimClass;
    private final int mSelectColor, mUnselectColor;

    public BaseIndicatorBanner(Context context) {
        this(context, null);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSelectColor = StubAttrs.color(context, attrs, "bb_indicatorSelectColor", 0xFFFFFFFF);
        mUnselectColor = StubAttrs.color(context, attrs, "bb_indicatorUnselectColor", 0x88FFFFFF);
    }

    public T setSelectAnimClass(Class<? extends BaseAnimator> selectAnimClass) {
        mSelectAnimClass = selectAnimClass;
        return self();
    }

    @Override
    protected void onCreateIndicators(LinearLayout bottomBar, int count) {
        if (mIndicatorBox != null) bottomBar.removeView(mIndicatorBox);
        mIndicatorBox = new LinearLayout(mContext);
        mIndicators.clear();
        int size = StubAttrs.dp(mContext, 6);
        for (int i = 0; i < count; i++) {
            View dot = new View(mContext);
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(mUnselectColor);
            dot.setBackground(d);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size;
            mIndicatorBox.addView(dot, lp);
            mIndicators.add(dot);
        }
        bottomBar.addView(mIndicatorBox);
    }

    @Override
    protected void setCurrentIndicator(int position) {
        for (int i = 0; i < mIndicators.size(); i++) {
            View dot = mIndicators.get(i);
            ((GradientDrawable) dot.getBackground()).setColor(i == position ? mSelectColor : mUnselectColor);
            if (i == position && mSelectAnimClass != null) {
                try {
                    mSelectAnimClass.newInstance().playOn(dot);
                } catch (Exception e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
    }
}
