/*
 * Connects the views in a fragment's inflated layout to its annotated fields, then clears them
 * again. The constructor looks up each id in source and casts the view to the field's type;
 * findRequiredViewAsType throws if a view is missing or of the wrong type. unbind sets the same
 * fields back to null and may be called only once.
 */
package com.valmevik.bafwapp.ui.infomation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class InfoTypeFragment_ViewBinding implements Unbinder {
  private InfoTypeFragment target;

  public InfoTypeFragment_ViewBinding(InfoTypeFragment target, View source) {
    this.target = target;

    // The description string names the field, and it appears in the exception if the lookup fails.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
    target.recyclerView5 = Utils.findRequiredViewAsType(source, R.id.recyclerView5, "field 'recyclerView5'", RecyclerView.class);
    target.recyclerView6 = Utils.findRequiredViewAsType(source, R.id.recyclerView6, "field 'recyclerView6'", RecyclerView.class);
    target.recyclerView7 = Utils.findRequiredViewAsType(source, R.id.recyclerView7, "field 'recyclerView7'", RecyclerView.class);
    target.recyclerView8 = Utils.findRequiredViewAsType(source, R.id.recyclerView8, "field 'recyclerView8'", RecyclerView.class);
    target.recyclerView9 = Utils.findRequiredViewAsType(source, R.id.recyclerView9, "field 'recyclerView9'", RecyclerView.class);
    target.recyclerView10 = Utils.findRequiredViewAsType(source, R.id.recyclerView10, "field 'recyclerView10'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfoTypeFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, which marks the binding as spent for
    // the check above.
    this.target = null;

    target.mTitleBar = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.recyclerView5 = null;
    target.recyclerView6 = null;
    target.recyclerView7 = null;
    target.recyclerView8 = null;
    target.recyclerView9 = null;
    target.recyclerView10 = null;
  }
}
