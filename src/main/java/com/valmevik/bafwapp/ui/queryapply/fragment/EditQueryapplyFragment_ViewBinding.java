/*
 * Connects EditQueryapplyFragment's annotated fields to views found inside source. It routes
 * btTypepicker clicks to onClicked through a DebouncingOnClickListener and keeps that button in
 * view2131230796 so unbind can detach the listener. unbind then clears every bound field, and it
 * can run only once.
 */
package com.valmevik.bafwapp.ui.queryapply.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

public class EditQueryapplyFragment_ViewBinding implements Unbinder {


    private EditQueryapplyFragment target;

    private View view2131230796;

    public EditQueryapplyFragment_ViewBinding(final EditQueryapplyFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the given description string if the required view is missing from
        // source.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.btTypepicker, "field 'btTypepicker' and method 'onClicked'");
        target.btTypepicker = Utils.castView(view, R.id.btTypepicker, "field 'btTypepicker'", XUIAlphaButton.class);
        view2131230796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.metContent = Utils.findRequiredViewAsType(source, R.id.metContent, "field 'metContent'",
                MultiLineEditText.class);
    }

    @Override
    public void unbind() {
        EditQueryapplyFragment target = this.target;
        // target is set to null by the first unbind, so a second call throws instead of clearing
        // the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;
        target.btTypepicker = null;
        target.metContent = null;

        // Removing the listener also drops its reference to target, along with the stored button.
        view2131230796.setOnClickListener(null);
        view2131230796 = null;
    }
}
