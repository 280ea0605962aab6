// Stand-in for XUI (not served): an animation played on a banner's selected indicator.
package com.xuexiang.xui.widget.banner.anim;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimator {
    protected final AnimatorSet mAnimatorSet = new AnimatorSet();
    protected long mDuration = 300;

    public abstract void setAnimation(View view);

    public void playOn(View view) {
        setAnimation(view);
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.start();
    }
}
