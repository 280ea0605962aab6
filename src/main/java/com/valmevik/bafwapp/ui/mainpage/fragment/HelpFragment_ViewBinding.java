/*
 * Finds the help page's toolbar views and container in an inflated view and stores them in the
 * fragment's fields. unbind then clears those fields again. The constructor fails through Butter
 * Knife's required-view lookup when an id is missing or has the wrong type. unbind may run only
 * once, because it drops the target and throws on a second call.
 */
package com.valmevik.bafwapp.ui.mainpage.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;

/**
 * 帮助页面
 */
public class HelpFragment_ViewBinding implements Unbinder {
    private HelpFragment target;

    public HelpFragment_ViewBinding(HelpFragment target, View source) {
        this.target = target;

        // The string names the field in the error raised when the view is missing or is not of the
        // given class.
        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackImageView'", ImageView.class);
        target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
        target.mFinishImageView = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinishImageView'", ImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleTextView'", TextView.class);
        target.mMoreImageView = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mMoreImageView'", ImageView.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    }

    /**
     * Sets each view field back to null so the fragment keeps no views after unbinding.
     */
    @Override
    public void unbind() {
        HelpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes a repeated call fail at the check
        // above.
        this.target = null;

        target.mBackImageView = null;
        target.mLineView = null;
        target.mFinishImageView = null;
        target.mTitleTextView = null;
        target.mMoreImageView = null;
        target.flContainer = null;
    }
}
