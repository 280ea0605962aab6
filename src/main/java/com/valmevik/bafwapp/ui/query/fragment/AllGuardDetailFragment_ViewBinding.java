/*
 * Connects AllGuardDetailFragment to its inflated layout. The constructor looks up every annotated
 * field by id in source and assigns it to the fragment. It also attaches a debouncing listener to
 * each of the four floating buttons, which forwards the click to the fragment's onClick. unbind
 * reverses this by nulling the fields and removing the listeners, and it may run only once per
 * binding.
 */
package com.valmevik.bafwapp.ui.query.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class AllGuardDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields, and set to null by unbind to mark the binding
   * as cleared.
   */
  private AllGuardDetailFragment target;

  /**
   * Each of these fields keeps one button so unbind can remove the listener added in the
   * constructor: view7f0a0174 holds fabCert, and the next three hold fabPro, fabSpoint and
   * fabTrain.
   */
  private View view7f0a0174;

  private View view7f0a0175;

  private View view7f0a0176;

  private View view7f0a0177;

  public AllGuardDetailFragment_ViewBinding(final AllGuardDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has a different type, so the layout and the fields must stay in step.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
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
    target.tvStature = Utils.findRequiredViewAsType(source, R.id.tvStature, "field 'tvStature'", TextView.class);
    target.tvBloodtype = Utils.findRequiredViewAsType(source, R.id.tvBloodtype, "field 'tvBloodtype'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tvDept, "field 'tvDept'", TextView.class);
    // findRequiredView likewise fails if the button id is absent; the description string names the
    // onClick method in that error message.
    view7f0a0174 = Utils.findRequiredView(source, R.id.fabCert, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts one page
    // transaction instead of two.
    view7f0a0174.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every button forwards to the same onClick, which picks the branch from the view id.
    view7f0a0175 = Utils.findRequiredView(source, R.id.fabPro, "method 'onClick'");
    view7f0a0175.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0a0176 = Utils.findRequiredView(source, R.id.fabSpoint, "method 'onClick'");
    view7f0a0176.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0a0177 = Utils.findRequiredView(source, R.id.fabTrain, "method 'onClick'");
    view7f0a0177.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllGuardDetailFragment target = this.target;
    // A second unbind finds target null and throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mTitleBar = null;
    target.ivPhoto = null;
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
    target.tvStature = null;
    target.tvBloodtype = null;
    target.tvMobile = null;
    target.tvDept = null;

    // Listeners are removed before the references are dropped, so the buttons no longer point back
    // to the fragment.
    view7f0a0174.setOnClickListener(null);
    view7f0a0174 = null;
    view7f0a0175.setOnClickListener(null);
    view7f0a0175 = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
    view7f0a0177.setOnClickListener(null);
    view7f0a0177 = null;
  }
}
