/*
 * Connects ClockFragment's annotated fields to views in its layout and routes taps on the two
 * clock buttons to onSubmitClicked. The constructor looks up each view by id in the source view,
 * stores it in the fragment, and attaches click listeners. unbind reverses this by nulling every
 * field and removing the listeners. It can be undone only once.
 */
package com.valmevik.bafwapp.ui.clock.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class ClockFragment_ViewBinding implements Unbinder {
  private ClockFragment target;

  /**
   * These keep the two clickable views so unbind can detach their listeners after the fragment
   * fields are cleared.
   */
  private View clockinBtnView;
  private View clockoutBtnView;

  public ClockFragment_ViewBinding(final ClockFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type; the quoted text names
    // the field in the error raised when it does not.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvUnitname = Utils.findRequiredViewAsType(source, R.id.tvUnitname, "field 'tvUnitname'", TextView.class);
    target.tvNowdate = Utils.findRequiredViewAsType(source, R.id.tvNowdate, "field 'tvNowdate'", TextView.class);
    target.tvClockintime = Utils.findRequiredViewAsType(source, R.id.tvClockintime, "field 'tvClockintime'", TextView.class);
    target.tvClockouttime = Utils.findRequiredViewAsType(source, R.id.tvClockouttime, "field 'tvClockouttime'", TextView.class);
    target.rl_clockinbtn = Utils.findRequiredViewAsType(source, R.id.rl_clockinbtn, "field 'rl_clockinbtn'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clockinBtn, "field 'clockinBtn' and method 'onSubmitClicked'");
    target.clockinBtn = Utils.castView(view, R.id.clockinBtn, "field 'clockinBtn'", RelativeLayout.class);
    clockinBtnView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not start
    // two clock-ins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked(p0);
      }
    });
    target.rl_clockindes = Utils.findRequiredViewAsType(source, R.id.rl_clockindes, "field 'rl_clockindes'", RelativeLayout.class);
    target.rl_clockoutbtn = Utils.findRequiredViewAsType(source, R.id.rl_clockoutbtn, "field 'rl_clockoutbtn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.clockoutBtn, "field 'clockoutBtn' and method 'onSubmitClicked'");
    target.clockoutBtn = Utils.castView(view, R.id.clockoutBtn, "field 'clockoutBtn'", RelativeLayout.class);
    clockoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked(p0);
      }
    });
    target.rl_clockline = Utils.findRequiredViewAsType(source, R.id.rl_clockline, "field 'rl_clockline'", RelativeLayout.class);
    target.rl_clockoutdes = Utils.findRequiredViewAsType(source, R.id.rl_clockoutdes, "field 'rl_clockoutdes'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClockFragment target = this.target;
    // The first unbind clears target, so a second call fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvName = null;
    target.tvUnitname = null;
    target.tvNowdate = null;
    target.tvClockintime = null;
    target.tvClockouttime = null;
    target.rl_clockinbtn = null;
    target.clockinBtn = null;
    target.rl_clockindes = null;
    target.rl_clockoutbtn = null;
    target.clockoutBtn = null;
    target.rl_clockline = null;
    target.rl_clockoutdes = null;

    // Removing the listeners stops the views from holding on to the fragment through the anonymous
    // listener classes.
    clockinBtnView.setOnClickListener(null);
    clockinBtnView = null;
    clockoutBtnView.setOnClickListener(null);
    clockoutBtnView = null;
  }
}
