/*
 * Connects LoginActivity's annotated fields to views found by id under a source view and attaches
 * debouncing click listeners. The register, forget and police-login texts call onViewClicked with
 * the clicked view, while bt_submit calls onSubmitClicked with no argument. The one-argument
 * constructor uses the activity's window decor view as the source. The four clickable views are
 * also held here so unbind can detach their listeners. unbind nulls every bound field on the
 * activity and throws IllegalStateException if the bindings were already cleared.
 */
package com.valmevik.bafwapp.ui.loginreg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * This field and the three below each hold one clickable view, kept only so unbind can remove
   * its listener: tv_reg, tv_forget, bt_submit and tv_policelogin in that order.
   */
  private View view2131362926;

  private View view2131362888;

  private View view2131361949;

  private View view2131362921;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step and are not kept in this class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", MaterialEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", MaterialEditText.class);
    target.cb_remember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cb_remember'", CheckBox.class);
    // Each clickable view is found, cast into its field, recorded for unbind, then given a
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_reg, "field 'tv_reg' and method 'onViewClicked'");
    target.tv_reg = Utils.castView(view, R.id.tv_reg, "field 'tv_reg'", TextView.class);
    view2131362926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'onViewClicked'");
    target.tv_forget = Utils.castView(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    view2131362888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onSubmitClicked'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131361949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit handler takes no view, so the clicked view is not passed on.
        target.onSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policelogin, "field 'tv_policelogin' and method 'onViewClicked'");
    target.tv_policelogin = Utils.castView(view, R.id.tv_policelogin, "field 'tv_policelogin'", TextView.class);
    view2131362921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked tells the three text views apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above rather than
    // touching a released activity.
    this.target = null;

    target.mTitleBar = null;
    target.et_username = null;
    target.et_password = null;
    target.cb_remember = null;
    target.tv_reg = null;
    target.tv_forget = null;
    target.bt_submit = null;
    target.tv_policelogin = null;

    // Removing each listener drops the anonymous listener's reference to the activity along with
    // the stored view.
    view2131362926.setOnClickListener(null);
    view2131362926 = null;
    view2131362888.setOnClickListener(null);
    view2131362888 = null;
    view2131361949.setOnClickListener(null);
    view2131361949 = null;
    view2131362921.setOnClickListener(null);
    view2131362921 = null;
  }
}
