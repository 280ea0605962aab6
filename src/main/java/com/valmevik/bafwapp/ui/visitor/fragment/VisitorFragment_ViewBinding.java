package com.valmevik.bafwapp.ui.visitor.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class VisitorFragment_ViewBinding implements Unbinder {
  private VisitorFragment target;

  private View rlScanbtnView;

  private View btSettingView;

  @UiThread
  public VisitorFragment_ViewBinding(final VisitorFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.rl_scanbtn, "field 'rlScanbtn' and method 'onSubmitClicked'");
    target.rlScanbtn = Utils.castView(view, R.id.rl_scanbtn, "field 'rlScanbtn'", RelativeLayout.class);
    rlScanbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting, "field 'btSetting' and method 'onSubmitClicked'");
    target.btSetting = Utils.castView(view, R.id.bt_setting, "field 'btSetting'", XUIAlphaButton.class);
    btSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked(p0);
      }
    });
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rlScanbtn = null;
    target.btSetting = null;
    target.tvPlace = null;

    rlScanbtnView.setOnClickListener(null);
    rlScanbtnView = null;
    btSettingView.setOnClickListener(null);
    btSettingView = null;
  }
}
