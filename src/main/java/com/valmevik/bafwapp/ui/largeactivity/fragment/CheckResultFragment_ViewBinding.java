/*
 * Connects CheckResultFragment's annotated fields and click handler to the inflated layout through
 * ButterKnife. The constructor looks up each view by id, stores it in the fragment's field, and
 * routes both button clicks to the fragment's onClick. unbind reverses this by clearing the fields
 * and listeners, and it may be called only once.
 */
package com.valmevik.bafwapp.ui.largeactivity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

public class CheckResultFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private CheckResultFragment target;

  /**
   * Kept so unbind can still detach the listeners after the fragment's button fields are nulled.
   */
  private View btSubmitView;

  private View btSignView;

  public CheckResultFragment_ViewBinding(final CheckResultFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCid = Utils.findRequiredViewAsType(source, R.id.tvCid, "field 'tvCid'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tvPost, "field 'tvPost'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.metMemo = Utils.findRequiredViewAsType(source, R.id.metMemo, "field 'metMemo'", MultiLineEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    // The debouncing listener drops rapid repeat clicks before passing the view on to onClick,
    // where the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnsign = Utils.findRequiredViewAsType(source, R.id.tvUnsign, "field 'tvUnsign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btSign, "field 'btSign' and method 'onClick'");
    target.btSign = Utils.castView(view, R.id.btSign, "field 'btSign'", Button.class);
    btSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckResultFragment target = this.target;
    // Nulling target first makes any second call fail here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.photoView = null;
    target.tvName = null;
    target.tvCid = null;
    target.tvPost = null;
    target.tvGroup = null;
    target.tvResult = null;
    target.metMemo = null;
    target.btSubmit = null;
    target.tvUnsign = null;
    target.btSign = null;

    // Removing the listeners drops the references to the fragment that the views hold through
    // them.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    btSignView.setOnClickListener(null);
    btSignView = null;
  }
}
