/*
 * Binds the thirteen views of the read-only info page to its fields and nulls them again on
 * unbind. Unlike the detail binding, it attaches no click handlers, so unbind only has fields to
 * clear.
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

public class DispatchInfoViewFragment_ViewBinding implements Unbinder {
  private DispatchInfoViewFragment target;

  /**
   * Every lookup is required: a layout missing one of these ids, or holding a view of another
   * type, throws here instead of leaving a null field.
   */
  public DispatchInfoViewFragment_ViewBinding(DispatchInfoViewFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.tvSfazlsb = Utils.findRequiredViewAsType(source, R.id.tvSfazlsb, "field 'tvSfazlsb'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvFssj = Utils.findRequiredViewAsType(source, R.id.tvFssj, "field 'tvFssj'", TextView.class);
    target.tvQy = Utils.findRequiredViewAsType(source, R.id.tvQy, "field 'tvQy'", TextView.class);
    target.tvDd = Utils.findRequiredViewAsType(source, R.id.tvDd, "field 'tvDd'", TextView.class);
    target.tvSsry = Utils.findRequiredViewAsType(source, R.id.tvSsry, "field 'tvSsry'", TextView.class);
    target.tvXxnr = Utils.findRequiredViewAsType(source, R.id.tvXxnr, "field 'tvXxnr'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", LinearLayout.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'mRecyclerView2'", RecyclerView.class);
    target.llFeedbackImages = Utils.findRequiredViewAsType(source, R.id.llFeedbackImages, "field 'llFeedbackImages'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DispatchInfoViewFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, which matters while
    // the fragment object itself lives on, for example on the back stack.
    target.mTitleBar = null;
    target.tvSfazlsb = null;
    target.tvType = null;
    target.tvFssj = null;
    target.tvQy = null;
    target.tvDd = null;
    target.tvSsry = null;
    target.tvXxnr = null;
    target.mRecyclerView = null;
    target.llImages = null;
    target.tvFeedback = null;
    target.mRecyclerView2 = null;
    target.llFeedbackImages = null;
  }
}
