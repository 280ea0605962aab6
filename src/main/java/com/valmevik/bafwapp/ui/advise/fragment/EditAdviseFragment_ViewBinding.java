/*
 * Connects EditAdviseFragment's annotated fields to views in its inflated layout and sends
 * receiver-button clicks to onClicked. The constructor looks up the title bar, receiver button and
 * content editor by id, failing if a view is missing or has the wrong type. It keeps the button so
 * its listener can be detached later. unbind clears the fields and the listener, and a second call
 * throws because target is already null.
 */
package com.valmevik.bafwapp.ui.advise.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

public class EditAdviseFragment_ViewBinding implements Unbinder {
  private EditAdviseFragment target;

  /**
   * Kept separately so unbind can still reach the button after the target's field is cleared.
   */
  private View btReceiverpickerView;

  @UiThread
  public EditAdviseFragment_ViewBinding(final EditAdviseFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btReceiverpicker, "field 'btReceiverpicker' and method 'onClicked'");
    target.btReceiverpicker = Utils.castView(view, R.id.btReceiverpicker, "field 'btReceiverpicker'", XUIAlphaButton.class);
    btReceiverpickerView = view;
    // The debouncing wrapper ignores repeated clicks that arrive in quick succession before
    // passing the view to onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.metContent = Utils.findRequiredViewAsType(source, R.id.metContent, "field 'metContent'", MultiLineEditText.class);
  }

  @Override
  public void unbind() {
    EditAdviseFragment target = this.target;
    // Guards against unbinding twice; target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.btReceiverpicker = null;
    target.metContent = null;

    btReceiverpickerView.setOnClickListener(null);
    btReceiverpickerView = null;
  }
}
