/*
 * Fills MyFragment's bound fields from the inflated view and wires both buttons to onLogoutClicked
 * through Butter Knife's debouncing click listeners. It keeps the two button views so unbind can
 * remove those listeners. The required-view lookups fail when an id is missing or the view has
 * another type. unbind clears the target's fields, detaches both listeners and may run only once,
 * since a second call throws.
 */
package com.valmevik.bafwapp.ui.mainpage.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leon.lib.settingview.LSettingItem;
import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which uses it to detect a repeated call.
     */
    private MyFragment target;

    /**
     * Kept apart from the target's fields because unbind nulls those fields before it removes the
     * listeners.
     */
    private View btLoginView;
    private View btLogoutView;

    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.lsi_setting = Utils.findRequiredViewAsType(source, R.id.lsi_setting, "field 'lsi_setting'", LSettingItem.class);
        target.lsi_clock = Utils.findRequiredViewAsType(source, R.id.lsi_clock, "field 'lsi_clock'", LSettingItem.class);
        target.lsi_entry = Utils.findRequiredViewAsType(source, R.id.lsi_entry, "field 'lsi_entry'", LSettingItem.class);
        target.lsi_about = Utils.findRequiredViewAsType(source, R.id.lsi_about, "field 'lsi_about'", LSettingItem.class);
        View view;
        // The one found view fills bt_login and gets the listener. castView checks that it is a
        // Button.
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onLogoutClicked'");
        target.bt_login = Utils.castView(view, R.id.bt_login, "field 'bt_login'", Button.class);
        btLoginView = view;
        // The click goes to onLogoutClicked, which tells the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_logout, "field 'bt_logout' and method 'onLogoutClicked'");
        target.bt_logout = Utils.castView(view, R.id.bt_logout, "field 'bt_logout'", Button.class);
        btLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.lsi_setting = null;
        target.lsi_clock = null;
        target.lsi_entry = null;
        target.lsi_about = null;
        target.bt_login = null;
        target.bt_logout = null;

        // Removing the listeners drops their references to the fragment held by the anonymous
        // classes.
        btLoginView.setOnClickListener(null);
        btLoginView = null;
        btLogoutView.setOnClickListener(null);
        btLogoutView = null;
    }
}
