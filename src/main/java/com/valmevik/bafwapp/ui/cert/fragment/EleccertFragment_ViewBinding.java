/*
 * Binds EleccertFragment's annotated view fields to views found by id in the inflated layout, and
 * sends clicks on the QR and reapply buttons to the fragment's onClick. Each lookup requires the
 * view to exist and have the stated type, and otherwise fails with an exception that names the
 * field. unbind clears every field and detaches both click listeners, and a second call throws.
 */
package com.valmevik.bafwapp.ui.cert.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leon.lib.settingview.LSettingItem;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.widget.Banner.MyInnerLayoutBanner;
import com.valmevik.bafwapp.widget.DrawableLeftCenterButton;
import com.willy.ratingbar.ScaleRatingBar;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class EleccertFragment_ViewBinding implements Unbinder {
  private EleccertFragment target;

  /**
   * The QR button view is kept so unbind can remove its listener.
   */
  private View view7f0a0112;

  private View view7f0a0113;

  public EleccertFragment_ViewBinding(final EleccertFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.sibCertInfo = Utils.findRequiredViewAsType(source, R.id.sibCertInfo, "field 'sibCertInfo'", MyInnerLayoutBanner.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
    target.lsi_train = Utils.findRequiredViewAsType(source, R.id.lsi_train, "field 'lsi_train'", LSettingItem.class);
    target.lsi_tlic = Utils.findRequiredViewAsType(source, R.id.lsi_tlic, "field 'lsi_tlic'", LSettingItem.class);
    target.lsi_sorp = Utils.findRequiredViewAsType(source, R.id.lsi_sorp, "field 'lsi_sorp'", LSettingItem.class);
    // One lookup serves both the field and the click binding, so the view is found once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.dlcbQrcode, "field 'dlcbQrcode' and method 'onClick'");
    target.dlcbQrcode = Utils.castView(view, R.id.dlcbQrcode, "field 'dlcbQrcode'", DrawableLeftCenterButton.class);
    view7f0a0112 = view;
    // DebouncingOnClickListener drops a repeated click that comes too quickly after the first, so
    // a double tap does not open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlcbReapply, "field 'dlcbReapply' and method 'onClick'");
    target.dlcbReapply = Utils.castView(view, R.id.dlcbReapply, "field 'dlcbReapply'", DrawableLeftCenterButton.class);
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EleccertFragment target = this.target;
    // target is cleared at the start of unbind, so a repeated unbind fails here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.sibCertInfo = null;
    target.simpleRatingBar = null;
    target.lsi_train = null;
    target.lsi_tlic = null;
    target.lsi_sorp = null;
    target.dlcbQrcode = null;
    target.dlcbReapply = null;

    view7f0a0112.setOnClickListener(null);
    view7f0a0112 = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
  }
}
