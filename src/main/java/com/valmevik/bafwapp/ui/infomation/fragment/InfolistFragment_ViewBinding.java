/*
 * Binds the eight annotated view fields of InfolistFragment to views found under a given root
 * view, and clears them again on unbind.
 */
package com.valmevik.bafwapp.ui.infomation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class InfolistFragment_ViewBinding implements Unbinder {
  private InfolistFragment target;

  /**
   * Each lookup fails with an exception naming the field if the id is absent from source or the
   * view has a different type, so the layout must contain all eight ids.
   */
  public InfolistFragment_ViewBinding(InfolistFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.tvTotalScore1 = Utils.findRequiredViewAsType(source, R.id.tvTotalScore1, "field 'tvTotalScore1'", TextView.class);
    target.tvTotalScore2 = Utils.findRequiredViewAsType(source, R.id.tvTotalScore2, "field 'tvTotalScore2'", TextView.class);
    target.tvTotalScore3 = Utils.findRequiredViewAsType(source, R.id.tvTotalScore3, "field 'tvTotalScore3'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InfolistFragment target = this.target;
    // A second unbind is rejected because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views; any use of them after
    // unbind sees null.
    target.rootView = null;
    target.mTitleBar = null;
    target.tvTotalScore1 = null;
    target.tvTotalScore2 = null;
    target.tvTotalScore3 = null;
    target.mRecyclerView = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;
  }
}
