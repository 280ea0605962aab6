/*
 * Butter Knife binding for SignFragment. The constructor fills mTitleBar and rlScanbtn from the
 * inflated layout, throwing if either id is missing, and routes debounced clicks on the scan area
 * to onSubmitClicked. unbind clears both fields and the listener.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class SignFragment_ViewBinding implements Unbinder {
  private SignFragment target;

  private View rlScanbtnView;

  public SignFragment_ViewBinding(final SignFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_scanbtn, "field 'rlScanbtn' and method 'onSubmitClicked'");
    target.rlScanbtn = Utils.castView(view, R.id.rl_scanbtn, "field 'rlScanbtn'", RelativeLayout.class);
    rlScanbtnView = view;
    // The debouncing wrapper drops extra taps until the current click has been posted, so one
    // quick double tap opens the scanner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignFragment target = this.target;
    // A second unbind throws because target is cleared first, before the fields and the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rlScanbtn = null;

    rlScanbtnView.setOnClickListener(null);
    rlScanbtnView = null;
  }
}
