// Stand-in for XUI (not served): a vertical container that opens and closes by animating its height between
// 0 and its content's height, reporting the fraction and state to a listener.
package com.xuexiang.xui.widget.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.xuexiang.xui.utils.StubAttrs;

public class ExpandableLayout extends FrameLayout {
    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionChangedListener {
        void onExpansionChanged(float expansionFraction, int state);
    }

    private final int mDuration;
    private float mExpansion;
    private int mState;
    private Interpolator mInterpolator;
    private ValueAnimator mAnimator;
    private OnExpansionChangedListener mListener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDuration = StubAttrs.integer(context, attrs, "el_duration", 300);
        mExpansion = StubAttrs.bool(context, attrs, "el_expanded", false) ? 1 : 0;
        mState = mExpansion == 0 ? State.COLLAPSED : State.EXPANDED;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = Math.round(getMeasuredHeight() * mExpansion);
        setMeasuredDimension(getMeasuredWidth(), h);
    }

    public void setInterpolator(Interpolator interpolator) { mInterpolator = interpolator; }

    public void setOnExpansionChangedListener(OnExpansionChangedListener listener) { mListener = listener; }

    public boolean isExpanded() { return mState == State.EXPANDING || mState == State.EXPANDED; }

    public void toggle() { setExpanded(!isExpanded(), true); }

    public void expand() { setExpanded(true, true); }

    public void collapse() { setExpanded(false, true); }

    public void setExpanded(boolean expand, boolean animate) {
        final float target = expand ? 1 : 0;
        if (mAnimator == null && mExpansion == target) return;
        if (mAnimator != null) mAnimator.cancel();
        if (!animate) {
            setExpansion(target);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mExpansion, target);
        if (mInterpolator != null) mAnimator.setInterpolator(mInterpolator);
        mAnimator.setDuration(mDuration);
        int state = expand ? State.EXPANDING : State.COLLAPSING;
        mAnimator.addUpdateListener(a -> setExpansion((Float) a.getAnimatedValue(), state));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override public void onAnimationCancel(Animator animation) { mCanceled = true; }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                if (!mCanceled) setExpansion(target);
            }
        });
        mState = state;
        mAnimator.start();
    }

    private void setExpansion(float expansion) {
        setExpansion(expansion, expansion == 0 ? State.COLLAPSED : expansion == 1 ? State.EXPANDED
                : expansion > mExpansion ? State.EXPANDING : State.COLLAPSING);
    }

    private void setExpansion(float expansion, int state) {
        mExpansion = expansion;
        mState = state;
        requestLayout();
        if (mListener != null) mListener.onExpansionChanged(expansion, state);
    }
}
