package com.valmevik.bafwapp.ui.mainpage.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leon.lib.settingview.LSettingItem;
import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.lsi_setpassword = Utils.findRequiredViewAsType(source, R.id.lsi_setpassword, "field 'lsi_setpassword'", LSettingItem.class);
    target.lsi_setmobile = Utils.findRequiredViewAsType(source, R.id.lsi_setmobile, "field 'lsi_setmobile'", LSettingItem.class);
    target.lsi_address = Utils.findRequiredViewAsType(source, R.id.lsi_address, "field 'lsi_address'", LSettingItem.class);
    target.lsi_bankcard = Utils.findRequiredViewAsType(source, R.id.lsi_bankcard, "field 'lsi_bankcard'", LSettingItem.class);
    target.lsi_switchPhotoClock = Utils.findRequiredViewAsType(source, R.id.lsi_switchPhotoClock, "field 'lsi_switchPhotoClock'", LSettingItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.lsi_setpassword = null;
    target.lsi_setmobile = null;
    target.lsi_address = null;
    target.lsi_bankcard = null;
    target.lsi_switchPhotoClock = null;
  }
}
