/*
 * Binds DoCheckFragment's title bar and its two option buttons to the layout and routes both
 * button clicks to the fragment's onClick. The constructor fails if any view is missing; unbind
 * clears the fields and listeners and throws if called twice.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.widget.DrawableLeftCenterButton;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class DoCheckFragment_ViewBinding implements Unbinder {
  private DoCheckFragment target;

  private View dlcbScanView;

  private View dlcbInputView;

  public DoCheckFragment_ViewBinding(final DoCheckFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dlcbScan, "field 'dlcbScan' and method 'onClick'");
    target.dlcbScan = Utils.castView(view, R.id.dlcbScan, "field 'dlcbScan'", DrawableLeftCenterButton.class);
    dlcbScanView = view;
    // Rapid repeat clicks are filtered before reaching onClick, which branches on the view id to
    // start the scan or open the input dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlcbInput, "field 'dlcbInput' and method 'onClick'");
    target.dlcbInput = Utils.castView(view, R.id.dlcbInput, "field 'dlcbInput'", DrawableLeftCenterButton.class);
    dlcbInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoCheckFragment target = this.target;
    // Nulling target right after this check makes any second call fail here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.dlcbScan = null;
    target.dlcbInput = null;

    // Listeners are detached through the saved views because the fragment's own button fields were
    // nulled above.
    dlcbScanView.setOnClickListener(null);
    dlcbScanView = null;
    dlcbInputView.setOnClickListener(null);
    dlcbInputView = null;
  }
}
