/*
 * Connects SignRecordFragment's view fields to the inflated layout. The constructor finds each
 * required view by its id and casts it to the field's type. Utils.findRequiredViewAsType throws if
 * a view is missing or has the wrong type, naming the field in the message. unbind nulls the same
 * fields so the fragment no longer holds its views.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.spinner.DropDownMenu;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class SignRecordFragment_ViewBinding implements Unbinder {
  private SignRecordFragment target;

  /**
   * Must be given the fragment's inflated root; onCreateView reaches this through ButterKnife.bind
   * before initView uses any field.
   */
  public SignRecordFragment_ViewBinding(SignRecordFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
    target.ddm_selectqry = Utils.findRequiredViewAsType(source, R.id.ddm_selectqry, "field 'ddm_selectqry'", DropDownMenu.class);
    target.topLL = Utils.findRequiredViewAsType(source, R.id.topLL, "field 'topLL'", LinearLayout.class);
    target.tvSignstat = Utils.findRequiredViewAsType(source, R.id.tvSignstat, "field 'tvSignstat'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SignRecordFragment target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mTitleBar = null;
    target.mSearchView = null;
    target.ddm_selectqry = null;
    target.topLL = null;
    target.tvSignstat = null;
    target.mRecyclerView = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;
  }
}
