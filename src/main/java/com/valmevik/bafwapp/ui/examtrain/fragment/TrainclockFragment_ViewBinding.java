/*
 * Connects TrainclockFragment's view fields to the views in its inflated layout and clears them
 * again. The constructor finds each id in the source view and casts it to the field's type. unbind
 * nulls every field and drops the target, so a second unbind call throws.
 */
package com.valmevik.bafwapp.ui.examtrain.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class TrainclockFragment_ViewBinding implements Unbinder {
  private TrainclockFragment target;

  public TrainclockFragment_ViewBinding(TrainclockFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    // The quoted field name identifies the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.tvManhour = Utils.findRequiredViewAsType(source, R.id.tvManhour, "field 'tvManhour'", TextView.class);
    target.tvClockintime = Utils.findRequiredViewAsType(source, R.id.tvClockintime, "field 'tvClockintime'", TextView.class);
    target.tvClockouttime = Utils.findRequiredViewAsType(source, R.id.tvClockouttime, "field 'tvClockouttime'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainclockFragment target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment stops pointing at views from a destroyed layout.
    target.mTitleBar = null;
    target.calendarLayout = null;
    target.calendarView = null;
    target.mLlStateful = null;
    target.tvManhour = null;
    target.tvClockintime = null;
    target.tvClockouttime = null;
  }
}
