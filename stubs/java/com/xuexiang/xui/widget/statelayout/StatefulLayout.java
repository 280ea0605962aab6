// Stand-in for XUI (not served): shows either its content (the children from the layout) or a state view
// with a message and, for errors and offline, a retry button.
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.StubAttrs;

public class StatefulLayout extends LinearLayout {
    private LinearLayout mStateView;
    private TextView mMessage;
    private Button mButton;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Adds the state view after the layout's children, when first needed. */
    private void ensureStateView() {
        if (mStateView != null) return;
        Context c = getContext();
        mStateView = new LinearLayout(c);
        mStateView.setOrientation(VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        int pad = StubAttrs.dp(c, 24);
        mStateView.setPadding(pad, pad, pad, pad);
        mMessage = new TextView(c);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setTextSize(15);
        mStateView.addView(mMessage);
        mButton = new Button(c);
        LayoutParams blp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        blp.topMargin = StubAttrs.dp(c, 12);
        mStateView.addView(mButton, blp);
        mStateView.setVisibility(GONE);
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStateView) child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void showState(String message, String button, OnClickListener listener) {
        ensureStateView();
        setContentVisible(false);
        mMessage.setText(message);
        mButton.setText(button);
        mButton.setOnClickListener(listener);
        mButton.setVisibility(listener != null ? VISIBLE : GONE);
        mStateView.setVisibility(VISIBLE);
    }

    public void showContent() {
        ensureStateView();
        mStateView.setVisibility(GONE);
        setContentVisible(true);
    }

    public void showEmpty() { showState("暂无数据", null, null); }

    public void showError(String message, OnClickListener retryListener) {
        showState(message, "重试", retryListener);
    }

    public void showOffline(OnClickListener retryListener) { showState("网络连接失败，请检查网络", "重试", retryListener); }
}
