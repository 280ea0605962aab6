// Stand-in for XUI (not served): a row of tabs above a content view; tapping a tab opens its popup view over
// the content (with a dimming mask that closes it), tapping again or closeMenu() closes it.
package com.xuexiang.xui.widget.spinner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.StubAttrs;

import java.util.List;

public class DropDownMenu extends LinearLayout {
    private final LinearLayout mTabBar;
    private final FrameLayout mContainer;
    private final FrameLayout mPopupContainer;
    private final View mMask;
    private final int mSelectedColor, mUnselectedColor;
    private final float mTextSizePx;
    private int mCurrentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSelectedColor = StubAttrs.color(context, attrs, "ddm_menuSelectedTextColor",
                StubAttrs.themeColor(context, "colorAccent", 0xFF299EE3));
        mUnselectedColor = StubAttrs.color(context, attrs, "ddm_menuUnselectedTextColor", 0xFF333333);
        mTextSizePx = StubAttrs.dimen(context, attrs, "ddm_menuTextSize", StubAttrs.dp(context, 14));
        mTabBar = new LinearLayout(context);
        mTabBar.setBackgroundColor(StubAttrs.color(context, attrs, "ddm_menuBackgroundColor", 0xFFFFFFFF));
        addView(mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, StubAttrs.dp(context, 44)));
        View line = new View(context);
        line.setBackgroundColor(StubAttrs.color(context, attrs, "ddm_underlineColor", 0xFFDDDDDD));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mMask = new View(context);
        mMask.setBackgroundColor(StubAttrs.color(context, attrs, "ddm_maskColor", 0x88888888));
        mMask.setOnClickListener(v -> closeMenu());
        mPopupContainer = new FrameLayout(context);
        mPopupContainer.setBackgroundColor(0xFFFFFFFF);
    }

    public void setDropDownMenu(String[] tabTexts, List<View> popupViews, View contentView) {
        mTabBar.removeAllViews();
        mContainer.removeAllViews();
        mPopupContainer.removeAllViews();
        for (int i = 0; i < tabTexts.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setMaxLines(1);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
            tab.setTextColor(mUnselectedColor);
            tab.setText(tabTexts[i]);
            tab.setOnClickListener(v -> {
                if (isShowing() && mCurrentTab == index) {
                    closeMenu();
                } else {
                    openTab(index);
                }
            });
            mTabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        detach(contentView);
        mContainer.addView(contentView, new FrameLayout.LayoutParams(-1, -1));
        mMask.setVisibility(GONE);
        mContainer.addView(mMask, new FrameLayout.LayoutParams(-1, -1));
        for (View popup : popupViews) {
            detach(popup);
            popup.setVisibility(GONE);
            mPopupContainer.addView(popup, new FrameLayout.LayoutParams(-1, -2));
        }
        mPopupContainer.setVisibility(GONE);
        mContainer.addView(mPopupContainer, new FrameLayout.LayoutParams(-1, -2));
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    private void openTab(int index) {
        mCurrentTab = index;
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            ((TextView) mTabBar.getChildAt(i)).setTextColor(i == index ? mSelectedColor : mUnselectedColor);
        }
        for (int i = 0; i < mPopupContainer.getChildCount(); i++) {
            mPopupContainer.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        mPopupContainer.setVisibility(VISIBLE);
        mMask.setVisibility(VISIBLE);
    }

    public boolean isShowing() { return mPopupContainer.getVisibility() == VISIBLE; }

    /** Sets the text of the tab opened last. */
    public void setTabMenuText(String text) {
        if (mCurrentTab >= 0 && mCurrentTab < mTabBar.getChildCount()) {
            ((TextView) mTabBar.getChildAt(mCurrentTab)).setText(text);
        }
    }

    public void closeMenu() {
        mPopupContainer.setVisibility(GONE);
        mMask.setVisibility(GONE);
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            ((TextView) mTabBar.getChildAt(i)).setTextColor(mUnselectedColor);
        }
    }
}
