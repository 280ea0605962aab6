/*
 * Connects RegisterFragment's annotated fields and handlers to its layout. The constructor looks
 * up each required view by id in the root view, casts it to the field's type and stores it on the
 * fragment. For six of those views it also installs listeners that forward to onRadioCheck,
 * onBtnClicked, onSelectClicked or onSubmitClicked, and keeps those views in its own fields.
 * unbind undoes all of this: it clears the fragment's view fields, then detaches each listener,
 * and can succeed only once.
 */
package com.valmevik.bafwapp.ui.loginreg.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which also marks the binding as already
     * cleared.
     */
    private RegisterFragment target;

    /**
     * Each view that got a listener is kept so unbind can detach that listener after the
     * fragment's fields have been nulled.
     */
    private View view7f0a02d2;
    private View view7f0a02d3;
    private View view7f0a009b;
    private View view7f0a0099;
    private View view7f0a0098;
    private View view7f0a009d;

    /**
     * Every lookup runs against source; a view missing from the layout or of another type makes
     * the lookup throw an exception whose message names the field.
     */
    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.rg_regtype = Utils.findRequiredViewAsType(source, R.id.rg_regtype, "field 'rg_regtype'", RadioGroup.class);
        // Both radio buttons forward to the same onRadioCheck, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.rb_normal, "field 'rb_normal' and method 'onRadioCheck'");
        target.rb_normal = Utils.castView(view, R.id.rb_normal, "field 'rb_normal'", RadioButton.class);
        view7f0a02d2 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_unituser, "field 'rb_unituser' and method 'onRadioCheck'");
        target.rb_unituser = Utils.castView(view, R.id.rb_unituser, "field 'rb_unituser'", RadioButton.class);
        view7f0a02d3 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", MaterialEditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", MaterialEditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", MaterialEditText.class);
        target.et_repassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'et_repassword'", MaterialEditText.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", MaterialEditText.class);
        target.et_smscode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'et_smscode'", MaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_smscode, "field 'bt_smscode' and method 'onBtnClicked'");
        target.bt_smscode = Utils.castView(view, R.id.bt_smscode, "field 'bt_smscode'", RoundButton.class);
        view7f0a009b = view;
        // Clicks go through DebouncingOnClickListener, so rapid repeat clicks are filtered before
        // reaching the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is cast to RoundButton to match the parameter type of
                // onBtnClicked.
                target.onBtnClicked(Utils.castParam(p0, "doClick", 0, "onBtnClicked", 0, RoundButton.class));
            }
        });
        target.ll_unit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'll_unit'", LinearLayout.class);
        target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", MaterialEditText.class);
        // Both image views share onSelectClicked, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.bt_selectunit, "field 'bt_selectunit' and method 'onSelectClicked'");
        target.bt_selectunit = Utils.castView(view, R.id.bt_selectunit, "field 'bt_selectunit'", ImageView.class);
        view7f0a0099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_qrcode, "field 'bt_qrcode' and method 'onSelectClicked'");
        target.bt_qrcode = Utils.castView(view, R.id.bt_qrcode, "field 'bt_qrcode'", ImageView.class);
        view7f0a0098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClicked(p0);
            }
        });
        target.et_duty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'et_duty'", MaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onSubmitClicked'");
        target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
        view7f0a009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onSubmitClicked takes no arguments, so the clicked view is not passed on.
                target.onSubmitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared first; a second call finds it null and
        // throws.
        RegisterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the fragment's references to the destroyed view tree.
        target.mTitleBar = null;
        target.ll_main = null;
        target.rg_regtype = null;
        target.rb_normal = null;
        target.rb_unituser = null;
        target.et_idcard = null;
        target.et_name = null;
        target.et_password = null;
        target.et_repassword = null;
        target.et_mobile = null;
        target.et_smscode = null;
        target.bt_smscode = null;
        target.ll_unit = null;
        target.et_unit = null;
        target.bt_selectunit = null;
        target.bt_qrcode = null;
        target.et_duty = null;
        target.bt_submit = null;

        ((CompoundButton) view7f0a02d2).setOnCheckedChangeListener(null);
        // Listeners are stored as View, so the cast is needed to reach setOnCheckedChangeListener;
        // after these steps the binding holds no views.
        view7f0a02d2 = null;
        ((CompoundButton) view7f0a02d3).setOnCheckedChangeListener(null);
        view7f0a02d3 = null;
        view7f0a009b.setOnClickListener(null);
        view7f0a009b = null;
        view7f0a0099.setOnClickListener(null);
        view7f0a0099 = null;
        view7f0a0098.setOnClickListener(null);
        view7f0a0098 = null;
        view7f0a009d.setOnClickListener(null);
        view7f0a009d = null;
    }
}
