/*
 * Butter Knife binding for DoSignFragment. The constructor looks up each annotated view in the
 * inflated layout, stores it in the fragment's field, and wires both sign buttons to the
 * fragment's onClick; unbind undoes all of it. The two button views are also kept in this class's
 * own fields so unbind can detach their listeners after the fragment's fields are cleared.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.widget.DrawableLeftCenterButton;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class DoSignFragment_ViewBinding implements Unbinder {
  private DoSignFragment target;

  private View dlcbNormalView;
  private View dlcbCompareView;

  public DoSignFragment_ViewBinding(final DoSignFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or has the wrong type. A layout change therefore fails at bind time instead of later as a
    // null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCid = Utils.findRequiredViewAsType(source, R.id.tvCid, "field 'tvCid'", TextView.class);
    target.tvSoid = Utils.findRequiredViewAsType(source, R.id.tvSoid, "field 'tvSoid'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tvPost, "field 'tvPost'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", TextView.class);
    target.tvValidateResult1 = Utils.findRequiredViewAsType(source, R.id.tvValidateResult1, "field 'tvValidateResult1'", TextView.class);
    target.tvValidateResult2 = Utils.findRequiredViewAsType(source, R.id.tvValidateResult2, "field 'tvValidateResult2'", TextView.class);
    target.tvValidateResult3 = Utils.findRequiredViewAsType(source, R.id.tvValidateResult3, "field 'tvValidateResult3'", TextView.class);
    target.tvValidateResult4 = Utils.findRequiredViewAsType(source, R.id.tvValidateResult4, "field 'tvValidateResult4'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dlcbNormal, "field 'dlcbNormal' and method 'onClick'");
    target.dlcbNormal = Utils.castView(view, R.id.dlcbNormal, "field 'dlcbNormal'", DrawableLeftCenterButton.class);
    dlcbNormalView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted, so a
    // fast double tap cannot, for example, start the camera twice. Both buttons share the
    // fragment's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlcbCompare, "field 'dlcbCompare' and method 'onClick'");
    target.dlcbCompare = Utils.castView(view, R.id.dlcbCompare, "field 'dlcbCompare'", DrawableLeftCenterButton.class);
    dlcbCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoSignFragment target = this.target;
    // Clearing target before the other fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.photoView = null;
    target.tvName = null;
    target.tvCid = null;
    target.tvSoid = null;
    target.tvPost = null;
    target.tvGroup = null;
    target.tvValidateResult1 = null;
    target.tvValidateResult2 = null;
    target.tvValidateResult3 = null;
    target.tvValidateResult4 = null;
    target.dlcbNormal = null;
    target.dlcbCompare = null;

    // The listeners are removed so the detached buttons no longer hold the fragment through their
    // anonymous callbacks.
    dlcbNormalView.setOnClickListener(null);
    dlcbNormalView = null;
    dlcbCompareView.setOnClickListener(null);
    dlcbCompareView = null;
  }
}
