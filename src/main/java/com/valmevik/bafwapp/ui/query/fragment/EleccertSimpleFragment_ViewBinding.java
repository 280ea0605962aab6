/*
 * Connects the title bar and banner fields of the certificate fragment to views in its inflated
 * layout, and unbind sets them back to null.
 */
package com.valmevik.bafwapp.ui.query.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.widget.Banner.MyInnerLayoutBanner;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class EleccertSimpleFragment_ViewBinding implements Unbinder {
    private EleccertSimpleFragment target;

    @UiThread
    public EleccertSimpleFragment_ViewBinding(EleccertSimpleFragment target, View source) {
        this.target = target;

        // A required lookup throws if the view is missing or has a different type, so the layout
        // must contain both ids.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.sibCertInfo = Utils.findRequiredViewAsType(source, R.id.sibCertInfo, "field 'sibCertInfo'", MyInnerLayoutBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EleccertSimpleFragment target = this.target;
        // Unbinding twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.sibCertInfo = null;
    }
}
