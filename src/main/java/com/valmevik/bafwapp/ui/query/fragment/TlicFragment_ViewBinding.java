/*
 * Binds TlicFragment's title bar, noLic panel and pager container from the inflated view by id. If
 * a view is missing or of the wrong type, the lookup fails and names the field in its message.
 * unbind sets those fields and the stored target to null.
 */
package com.valmevik.bafwapp.ui.query.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class TlicFragment_ViewBinding implements Unbinder {
  private TlicFragment target;

  public TlicFragment_ViewBinding(TlicFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.noLic = Utils.findRequiredViewAsType(source, R.id.noLic, "field 'noLic'", RelativeLayout.class);
    target.mPagerWrap = Utils.findRequiredViewAsType(source, R.id.pagerWrap, "field 'mPagerWrap'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TlicFragment target = this.target;
    // The target is null after the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.noLic = null;
    target.mPagerWrap = null;
  }
}
