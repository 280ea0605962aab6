/*
 * Binds the fragment's view fields to the inflated layout, ButterKnife style. The constructor
 * looks up each view by its id and assigns it, and unbind clears those fields again.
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

public class SignRecordForGuardFragment_ViewBinding implements Unbinder {
  private SignRecordForGuardFragment target;

  /**
   * Each lookup requires the view to be present and of the given class. The string names the field
   * in the failure message.
   */
  public SignRecordForGuardFragment_ViewBinding(SignRecordForGuardFragment target, View source) {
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

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException. Clearing
   * the fields drops the fragment's references to views from the old layout.
   */
  @Override
  public void unbind() {
    SignRecordForGuardFragment target = this.target;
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
