/*
 * Finds the new-password screen's views by id in the given root view and stores them in the
 * fragment's fields. Clicks on both the SMS-code button and the submit button go to the fragment's
 * single onBtnClicked, which receives the clicked view. unbind reverses this by clearing every
 * field and detaching both listeners, and it may run only once.
 */
package com.valmevik.bafwapp.ui.loginreg.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class SetNewpswFragment_ViewBinding implements Unbinder {
  private SetNewpswFragment target;

  /**
   * Kept only so unbind can detach the listener after the fragment's own button field has been
   * cleared.
   */
  private View smscodeClickView;

  private View submitClickView;

  public SetNewpswFragment_ViewBinding(final SetNewpswFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.tv_mobiletip = Utils.findRequiredViewAsType(source, R.id.tv_mobiletip, "field 'tv_mobiletip'", TextView.class);
    target.et_smscode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'et_smscode'", MaterialEditText.class);
    View view;
    // findRequiredView throws if the id is absent; the description string names both the field and
    // the click method in that error.
    view = Utils.findRequiredView(source, R.id.bt_smscode, "field 'bt_smscode' and method 'onBtnClicked'");
    target.bt_smscode = Utils.castView(view, R.id.bt_smscode, "field 'bt_smscode'", RoundButton.class);
    smscodeClickView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot trigger onBtnClicked
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    target.et_newpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'et_newpassword'", MaterialEditText.class);
    target.et_repassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'et_repassword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onBtnClicked'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNewpswFragment target = this.target;
    // A target of null means unbind already ran, so a second call fails here instead of calling
    // setOnClickListener on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tv_mobiletip = null;
    target.et_smscode = null;
    target.bt_smscode = null;
    target.et_newpassword = null;
    target.et_repassword = null;
    target.bt_submit = null;

    // The anonymous listeners hold target, so they are detached as well as the fields being
    // cleared.
    smscodeClickView.setOnClickListener(null);
    smscodeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
