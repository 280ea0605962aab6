/*
 * Binds the ten view fields of SscCertActivity, including the registered-fund view, to their
 * layout views and clears them again. Construction looks up each id under a root view and assigns
 * it to the matching field. unbind nulls those fields so the activity releases its views, and it
 * may run only once per binding object.
 */
package com.valmevik.bafwapp.ui.cert.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class SscCertActivity_ViewBinding implements Unbinder {
  private SscCertActivity target;

  public SscCertActivity_ViewBinding(SscCertActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SscCertActivity_ViewBinding(SscCertActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so the layout must provide every id used here.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.tv_sscname = Utils.findRequiredViewAsType(source, R.id.tv_sscname, "field 'tv_sscname'", TextView.class);
    target.tv_powercode = Utils.findRequiredViewAsType(source, R.id.tv_powercode, "field 'tv_powercode'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_corpname = Utils.findRequiredViewAsType(source, R.id.tv_corpname, "field 'tv_corpname'", TextView.class);
    target.tv_optype = Utils.findRequiredViewAsType(source, R.id.tv_optype, "field 'tv_optype'", TextView.class);
    target.tv_regfund = Utils.findRequiredViewAsType(source, R.id.tv_regfund, "field 'tv_regfund'", TextView.class);
    target.tv_approvecode = Utils.findRequiredViewAsType(source, R.id.tv_approvecode, "field 'tv_approvecode'", TextView.class);
    target.tv_licenseunit = Utils.findRequiredViewAsType(source, R.id.tv_licenseunit, "field 'tv_licenseunit'", TextView.class);
    target.tv_licensedate = Utils.findRequiredViewAsType(source, R.id.tv_licensedate, "field 'tv_licensedate'", TextView.class);
  }

  @Override
  public void unbind() {
    SscCertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above rather than clear the
    // fields twice.
    this.target = null;

    target.mTitleBar = null;
    target.tv_sscname = null;
    target.tv_powercode = null;
    target.tv_addr = null;
    target.tv_corpname = null;
    target.tv_optype = null;
    target.tv_regfund = null;
    target.tv_approvecode = null;
    target.tv_licenseunit = null;
    target.tv_licensedate = null;
  }
}
