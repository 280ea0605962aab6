/*
 * Connects InfoDetailFragment's annotated fields to the views under a given root. The constructor
 * looks each view up by id and casts it to the field's type, and unbind later clears them. The
 * constructor must run after the layout is inflated, and unbind may run only once per instance.
 */
package com.valmevik.bafwapp.ui.infomation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class InfoDetailFragment_ViewBinding implements Unbinder {
  private InfoDetailFragment target;

  public InfoDetailFragment_ViewBinding(InfoDetailFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is absent from source, so each of these ids
    // must exist in the fragment's layout. The quoted field name is used in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.tvSfazlsb = Utils.findRequiredViewAsType(source, R.id.tvSfazlsb, "field 'tvSfazlsb'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvFssj = Utils.findRequiredViewAsType(source, R.id.tvFssj, "field 'tvFssj'", TextView.class);
    target.tvQy = Utils.findRequiredViewAsType(source, R.id.tvQy, "field 'tvQy'", TextView.class);
    target.tvDd = Utils.findRequiredViewAsType(source, R.id.tvDd, "field 'tvDd'", TextView.class);
    target.tvSsry = Utils.findRequiredViewAsType(source, R.id.tvSsry, "field 'tvSsry'", TextView.class);
    target.tvXxnr = Utils.findRequiredViewAsType(source, R.id.tvXxnr, "field 'tvXxnr'", TextView.class);
    target.tvJbptStatus = Utils.findRequiredViewAsType(source, R.id.tvJbptStatus, "field 'tvJbptStatus'", TextView.class);
    target.tvJbptScore = Utils.findRequiredViewAsType(source, R.id.tvJbptScore, "field 'tvJbptScore'", TextView.class);
    target.tvOptime = Utils.findRequiredViewAsType(source, R.id.tvOptime, "field 'tvOptime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoDetailFragment target = this.target;
    // A second call throws here because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree once it is unbound.
    target.mTitleBar = null;
    target.tvSfazlsb = null;
    target.tvType = null;
    target.tvFssj = null;
    target.tvQy = null;
    target.tvDd = null;
    target.tvSsry = null;
    target.tvXxnr = null;
    target.tvJbptStatus = null;
    target.tvJbptScore = null;
    target.tvOptime = null;
    target.mRecyclerView = null;
    target.llImages = null;
  }
}
