// Stand-in for XUI (not served): a red number badge drawn over the corner of a target view. bindTarget puts
// the target into a small frame (reused on later binds) that also holds the badge.
package com.xuexiang.xui.widget.textview.badge;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.StubAttrs;

public class BadgeView extends TextView {
    private static final String BOX_TAG = "xui_badge_box";

    public BadgeView(Context context) {
        super(context);
        setTextColor(0xFFFFFFFF);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        int pad = StubAttrs.dp(context, 4);
        setPadding(pad, 0, pad, 0);
        setMinWidth(StubAttrs.dp(context, 16));
        setMinHeight(StubAttrs.dp(context, 16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFE5343B);
        bg.setCornerRadius(StubAttrs.dp(context, 8));
        setBackground(bg);
        setVisibility(GONE);
    }

    public BadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout box;
        if (parent instanceof FrameLayout && BOX_TAG.equals(parent.getTag())) {
            box = (FrameLayout) parent;
            for (int i = box.getChildCount() - 1; i >= 0; i--) {
                if (box.getChildAt(i) instanceof BadgeView) box.removeViewAt(i);
            }
        } else {
            box = new FrameLayout(getContext());
            box.setTag(BOX_TAG);
            if (parent != null) {
                int index = parent.indexOfChild(target);
                ViewGroup.LayoutParams lp = target.getLayoutParams();
                parent.removeView(target);
                parent.addView(box, index, lp);
            }
            box.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        box.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        return this;
    }

    /** Shows the number (99+ above 99); 0 hides the badge, a negative number shows a dot. */
    public BadgeView setBadgeNumber(int number) {
        setText(number > 99 ? "99+" : number > 0 ? String.valueOf(number) : "");
        setVisibility(number == 0 ? GONE : VISIBLE);
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity;
            requestLayout();
        }
        return this;
    }
}
