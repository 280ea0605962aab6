/*
 * Binds the fragment's annotated view fields to views in the inflated layout and routes taps on
 * the floating button to the fragment's doClick. The constructor looks up each view by id with
 * findRequiredViewAsType, so a missing or wrongly typed view fails at bind time with the field
 * name in the message. unbind reverses this by clearing each field and detaching the click
 * listener, and may be called only once per binding.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.spinner.DropDownMenu;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class CheckRecordFragment_ViewBinding implements Unbinder {
  private CheckRecordFragment target;

  /**
   * Holds the floating button so unbind can remove its click listener.
   */
  private View view7f0a0173;

  public CheckRecordFragment_ViewBinding(final CheckRecordFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
    target.ddm_selectqry = Utils.findRequiredViewAsType(source, R.id.ddm_selectqry, "field 'ddm_selectqry'", DropDownMenu.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'doClick'");
    view7f0a0173 = view;
    // DebouncingOnClickListener drops taps that follow too closely after one another, so a quick
    // double tap does not call doClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckRecordFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views of the layout it was bound
    // to.
    target.rootView = null;
    target.mTitleBar = null;
    target.mSearchView = null;
    target.ddm_selectqry = null;
    target.mRecyclerView = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;

    view7f0a0173.setOnClickListener(null);
    view7f0a0173 = null;
  }
}
