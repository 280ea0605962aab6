/*
 * Connects EvalStartFragment to its layout. The constructor finds each required view in the source
 * view and assigns it to the fragment's fields. It also routes start-button clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener again.
 */
package com.valmevik.bafwapp.ui.examtrain.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class EvalStartFragment_ViewBinding implements Unbinder {
  private EvalStartFragment target;

  private View viewBtStart;

  public EvalStartFragment_ViewBinding(final EvalStartFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    // The button view is kept in viewBtStart so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.bt_start, "field 'bt_start' and method 'onViewClicked'");
    target.bt_start = Utils.castView(view, R.id.bt_start, "field 'bt_start'", Button.class);
    viewBtStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_timecount = Utils.findRequiredViewAsType(source, R.id.tv_timecount, "field 'tv_timecount'", TextView.class);
  }

  @Override
  public void unbind() {
    EvalStartFragment target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.bt_start = null;
    target.tv_date = null;
    target.tv_timecount = null;

    viewBtStart.setOnClickListener(null);
    viewBtStart = null;
  }
}
