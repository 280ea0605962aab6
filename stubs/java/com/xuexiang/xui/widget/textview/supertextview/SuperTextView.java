// Stand-in for XUI (not served): a row with a left icon, left texts (top/middle/bottom), a centre text,
// right texts (top/middle/bottom) and a right icon; empty texts are hidden. A click calls its listener.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.StubAttrs;

public class SuperTextView extends LinearLayout {
    private final ImageView mLeftIcon, mRightIcon;
    private final TextView mLeftTop, mLeft, mLeftBottom, mCenter, mRightTop, mRight, mRightBottom;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = StubAttrs.dp(context, 12);
        setPadding(pad, pad / 2, pad, pad / 2);
        setMinimumHeight(StubAttrs.dp(context, 48));
        mLeftIcon = icon(StubAttrs.resId(context, attrs, "sLeftIconRes"));
        addView(mLeftIcon);
        LinearLayout left = column(Gravity.START);
        mLeftTop = text(left, StubAttrs.string(context, attrs, "sLeftTopTextString"), 13);
        mLeft = text(left, StubAttrs.string(context, attrs, "sLeftTextString"), 15);
        mLeftBottom = text(left, StubAttrs.string(context, attrs, "sLeftBottomTextString"), 13);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout center = column(Gravity.CENTER);
        mCenter = text(center, StubAttrs.string(context, attrs, "sCenterTextString"), 15);
        addView(center, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LinearLayout right = column(Gravity.END);
        mRightTop = text(right, StubAttrs.string(context, attrs, "sRightTopTextString"), 13);
        mRight = text(right, StubAttrs.string(context, attrs, "sRightTextString"), 15);
        mRightBottom = text(right, StubAttrs.string(context, attrs, "sRightBottomTextString"), 13);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mRightIcon = icon(StubAttrs.resId(context, attrs, "sRightIconRes"));
        addView(mRightIcon);
    }

    private ImageView icon(int res) {
        ImageView v = new ImageView(getContext());
        int pad = StubAttrs.dp(getContext(), 6);
        v.setPadding(pad, 0, pad, 0);
        if (res != 0) v.setImageResource(res);
        v.setVisibility(res != 0 ? VISIBLE : GONE);
        return v;
    }

    private LinearLayout column(int gravity) {
        LinearLayout l = new LinearLayout(getContext());
        l.setOrientation(VERTICAL);
        l.setGravity(gravity);
        return l;
    }

    private TextView text(LinearLayout parent, CharSequence s, int sp) {
        TextView t = new TextView(getContext());
        t.setTextSize(sp);
        parent.addView(t);
        set(t, s);
        return t;
    }

    private SuperTextView set(TextView t, CharSequence s) {
        t.setText(s);
        t.setVisibility(s == null || s.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setLeftTopString(CharSequence s) { return set(mLeftTop, s); }
    public SuperTextView setLeftBottomString(CharSequence s) { return set(mLeftBottom, s); }
    public SuperTextView setCenterString(CharSequence s) { return set(mCenter, s); }
    public SuperTextView setRightTopString(CharSequence s) { return set(mRightTop, s); }
    public SuperTextView setRightBottomString(CharSequence s) { return set(mRightBottom, s); }

    public SuperTextView setRightTopTextColor(int color) {
        mRightTop.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftIcon(int resId) {
        mLeftIcon.setImageResource(resId);
        mLeftIcon.setVisibility(VISIBLE);
        return this;
    }

    public ImageView getRightIconIV() { return mRightIcon; }

    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onClick(SuperTextView.this));
        return this;
    }

    public interface OnSuperTextViewClickListener {
        void onClick(SuperTextView superTextView);
    }
}
