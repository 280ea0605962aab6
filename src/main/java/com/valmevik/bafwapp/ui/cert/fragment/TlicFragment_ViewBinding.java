/*
 * Connects the views declared with @BindView in TlicFragment to a layout. The constructor looks up
 * the title bar, noLic and mPagerWrap by id in source and stores them on the fragment. unbind
 * clears them again and can run only once.
 */
package com.valmevik.bafwapp.ui.cert.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class TlicFragment_ViewBinding implements Unbinder {
    private TlicFragment target;

    public TlicFragment_ViewBinding(TlicFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.noLic = Utils.findRequiredViewAsType(source, R.id.noLic, "field 'noLic'", RelativeLayout.class);

        target.mPagerWrap = Utils.findRequiredViewAsType(source, R.id.pagerWrap, "field 'mPagerWrap'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        TlicFragment target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.noLic = null;
        target.mPagerWrap = null;

    }
}
