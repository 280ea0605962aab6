/*
 * Binds GuardDetailFragment's view fields and clears them again, in the style of ButterKnife. The
 * constructor looks up each required view by id in the given root view and casts it to the field's
 * type before assigning it. unbind nulls every field and drops the target. A second unbind
 * therefore throws instead of silently doing nothing.
 */
package com.valmevik.bafwapp.ui.query.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class GuardDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while it is bound. unbind sets it to null, and that marks the bindings as
   * cleared.
   */
  private GuardDetailFragment target;

  /**
   * source is the inflated root view. Each lookup is required, so a missing id or a view of the
   * wrong class makes binding fail, and the message names the field.
   */
  public GuardDetailFragment_ViewBinding(GuardDetailFragment target, View source) {
    this.target = target;

    // The string passed with each lookup only names the field in the failure message. Its id and
    // class must match both the layout and the @BindView annotation on the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    target.tvPname = Utils.findRequiredViewAsType(source, R.id.tvPname, "field 'tvPname'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tvUname, "field 'tvUname'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvCid = Utils.findRequiredViewAsType(source, R.id.tvCid, "field 'tvCid'", TextView.class);
    target.tvSoidEn = Utils.findRequiredViewAsType(source, R.id.tvSoidEn, "field 'tvSoidEn'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tvNation, "field 'tvNation'", TextView.class);
    target.tvNativeplace = Utils.findRequiredViewAsType(source, R.id.tvNativeplace, "field 'tvNativeplace'", TextView.class);
    target.tvRegaddr = Utils.findRequiredViewAsType(source, R.id.tvRegaddr, "field 'tvRegaddr'", TextView.class);
    target.tvResaddr = Utils.findRequiredViewAsType(source, R.id.tvResaddr, "field 'tvResaddr'", TextView.class);
    target.tvPolitical = Utils.findRequiredViewAsType(source, R.id.tvPolitical, "field 'tvPolitical'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tvEducation, "field 'tvEducation'", TextView.class);
    target.tvMilitary = Utils.findRequiredViewAsType(source, R.id.tvMilitary, "field 'tvMilitary'", TextView.class);
    target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tvHealth, "field 'tvHealth'", TextView.class);
    target.tvMar = Utils.findRequiredViewAsType(source, R.id.tvMar, "field 'tvMar'", TextView.class);
    target.tvFaith = Utils.findRequiredViewAsType(source, R.id.tvFaith, "field 'tvFaith'", TextView.class);
    target.tvStature = Utils.findRequiredViewAsType(source, R.id.tvStature, "field 'tvStature'", TextView.class);
    target.tvBloodtype = Utils.findRequiredViewAsType(source, R.id.tvBloodtype, "field 'tvBloodtype'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tvDept, "field 'tvDept'", TextView.class);
    target.tvSuname = Utils.findRequiredViewAsType(source, R.id.tvSuname, "field 'tvSuname'", TextView.class);
    target.tvSpname = Utils.findRequiredViewAsType(source, R.id.tvSpname, "field 'tvSpname'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be reset through it.
    GuardDetailFragment target = this.target;
    // A null target means unbind has already run once, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field releases the fragment's references to the old view hierarchy. Code
    // that runs after unbind must not touch these fields.
    target.mTitleBar = null;
    target.ivPhoto = null;
    target.iv_star = null;
    target.tvPname = null;
    target.tvGender = null;
    target.tvUname = null;
    target.tvBirthday = null;
    target.tvCid = null;
    target.tvSoidEn = null;
    target.tvNation = null;
    target.tvNativeplace = null;
    target.tvRegaddr = null;
    target.tvResaddr = null;
    target.tvPolitical = null;
    target.tvEducation = null;
    target.tvMilitary = null;
    target.tvHealth = null;
    target.tvMar = null;
    target.tvFaith = null;
    target.tvStature = null;
    target.tvBloodtype = null;
    target.tvMobile = null;
    target.tvDept = null;
    target.tvSuname = null;
    target.tvSpname = null;
  }
}
