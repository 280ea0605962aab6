// Stand-in for com.lzj SideBarLayout (not served): holds its layout children (e.g. the list) with an A-Z,#
// letter bar on the right. Tapping a letter highlights it, shows it large in the middle for a moment and
// tells the listener; OnItemScrollUpdateText highlights the letter of the list's first visible item.
package com.lzj.sidebar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.StubAttrs;

public class SideBarLayout extends FrameLayout {
    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }

    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final LinearLayout mBar;
    private TextView mWord;
    private final int mSelectColor, mUnselectColor;
    private final float mSelectSize, mUnselectSize;
    private OnSideBarLayoutListener mListener;
    private final Runnable mHideWord = () -> mWord.setVisibility(GONE);

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectColor = StubAttrs.color(context, attrs, "sidebarSelectTextColor", 0xFF299EE3);
        mUnselectColor = StubAttrs.color(context, attrs, "sidebarUnSelectTextColor", 0xFF666666);
        mSelectSize = StubAttrs.dimen(context, attrs, "sidebarSelectTextSize", StubAttrs.dp(context, 14));
        mUnselectSize = StubAttrs.dimen(context, attrs, "sidebarUnSelectTextSize", StubAttrs.dp(context, 11));
        mBar = new LinearLayout(context);
        mBar.setOrientation(LinearLayout.VERTICAL);
        for (final String w : WORDS) {
            TextView t = new TextView(context);
            t.setText(w);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(mUnselectColor);
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, mUnselectSize);
            t.setOnClickListener(v -> {
                OnItemScrollUpdateText(w);
                mWord.setText(w);
                mWord.setVisibility(VISIBLE);
                removeCallbacks(mHideWord);
                postDelayed(mHideWord, 800);
                if (mListener != null) mListener.onSideBarScrollUpdateItem(w);
            });
            mBar.addView(t, new LinearLayout.LayoutParams(StubAttrs.dp(context, 24), 0, 1));
        }
        mWord = new TextView(context);
        mWord.setGravity(Gravity.CENTER);
        mWord.setTextColor(StubAttrs.color(context, attrs, "sidebarWordTextColor", 0xFFFFFFFF));
        mWord.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                StubAttrs.dimen(context, attrs, "sidebarWordTextSize", StubAttrs.dp(context, 36)));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(StubAttrs.dp(context, 8));
        mWord.setBackground(bg);
        mWord.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addBar();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addBar();
    }

    /** Puts the letter bar and the big letter above the layout's children, once. */
    private void addBar() {
        if (mBar.getParent() != null) return;
        addView(mBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        int size = StubAttrs.dp(getContext(), 72);
        addView(mWord, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) { mListener = listener; }

    /** Highlights the letter word (others normal). */
    public void OnItemScrollUpdateText(String word) {
        for (int i = 0; i < mBar.getChildCount(); i++) {
            TextView t = (TextView) mBar.getChildAt(i);
            boolean selected = WORDS[i].equals(word);
            t.setTextColor(selected ? mSelectColor : mUnselectColor);
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mSelectSize : mUnselectSize);
        }
    }
}
