/*
 * Binds the street list fragment's four layout views into its fields and clears them again,
 * following ButterKnife's Unbinder contract. No listeners are attached here; the fragment sets its
 * own in addListener.
 */
package com.valmevik.bafwapp.ui.visitor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzj.sidebar.SideBarLayout;
import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class StreetlistFragment_ViewBinding implements Unbinder {
  private StreetlistFragment target;

  @UiThread
  public StreetlistFragment_ViewBinding(StreetlistFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class, so no
    // field is left null after binding.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreetlistFragment target = this.target;
    // A null target means unbind already ran, so a second call throws before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view tree be collected while the fragment object
    // lives on.
    target.rootView = null;
    target.mTitleBar = null;
    target.recyclerView = null;
    target.sidebar = null;
  }
}
