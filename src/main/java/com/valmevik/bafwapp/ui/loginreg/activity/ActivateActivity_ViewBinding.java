/*
 * Binds ActivateActivity's annotated fields to views found by id under a source view, and routes
 * clicks on the SMS and submit buttons to onBtnClicked through debouncing listeners. The
 * one-argument constructor uses the activity's window decor view as the source. unbind nulls the
 * target's fields, detaches both click listeners and drops the held views. A second unbind throws
 * IllegalStateException because target is already null by then.
 */
package com.valmevik.bafwapp.ui.loginreg.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class ActivateActivity_ViewBinding implements Unbinder {
  private ActivateActivity target;

  /**
   * Holds the SMS button so unbind can remove its click listener.
   */
  private View view2131361947;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View view2131361949;

  public ActivateActivity_ViewBinding(ActivateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivateActivity_ViewBinding(final ActivateActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", MaterialEditText.class);
    target.et_smscode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'et_smscode'", MaterialEditText.class);
    // Views that need a listener are looked up and cast in two steps, so the same View object can
    // be stored in the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.bt_smscode, "field 'bt_smscode' and method 'onBtnClicked'");
    target.bt_smscode = Utils.castView(view, R.id.bt_smscode, "field 'bt_smscode'", RoundButton.class);
    view2131361947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onBtnClicked'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131361949 = view;
    // Both buttons share onBtnClicked, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any repeated call fails at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.et_mobile = null;
    target.et_smscode = null;
    target.bt_smscode = null;
    target.bt_submit = null;

    view2131361947.setOnClickListener(null);
    view2131361947 = null;
    view2131361949.setOnClickListener(null);
    view2131361949 = null;
  }
}
