/*
 * Wires the views of a ReportInfoFragment layout into the fragment's fields and routes their
 * events to it, then undoes all of that in unbind. The constructor must run after the layout is
 * inflated, since every lookup by id is required and fails at once if a view is absent or of
 * another type. Both radio buttons feed onRadioCheck and three buttons feed onClicked, so the
 * fragment tells the senders apart by the view it receives. The listener-carrying views are also
 * kept here so unbind can detach the listeners, which hold the fragment.
 */
package com.valmevik.bafwapp.ui.infomation.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnoza.loadingbutton.LoadingButton;
import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

public class ReportInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private ReportInfoFragment target;

  /**
   * Kept only so unbind can remove the check listener; the same view is also stored on the target
   * as a typed field.
   */
  private View rb_yes;

  private View rb_no;

  private View btFssjpicker;

  private View btQypicker;

  private View btUpload;

  /**
   * The third argument of each lookup is the description ButterKnife puts into the exception when
   * the id is missing or the cast fails.
   */
  public ReportInfoFragment_ViewBinding(final ReportInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.rgSfazlsb = Utils.findRequiredViewAsType(source, R.id.rgSfazlsb, "field 'rgSfazlsb'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_yes, "field 'rb_yes' and method 'onRadioCheck'");
    target.rb_yes = Utils.castView(view, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
    rb_yes = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0,p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no, "field 'rb_no' and method 'onRadioCheck'");
    target.rb_no = Utils.castView(view, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    rb_no = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0,p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFssjpicker, "field 'btFssjpicker' and method 'onClicked'");
    target.btFssjpicker = Utils.castView(view, R.id.btFssjpicker, "field 'btFssjpicker'", XUIAlphaButton.class);
    btFssjpicker = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btQypicker, "field 'btQypicker' and method 'onClicked'");
    target.btQypicker = Utils.castView(view, R.id.btQypicker, "field 'btQypicker'", XUIAlphaButton.class);
    btQypicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.et_dd = Utils.findRequiredViewAsType(source, R.id.et_dd, "field 'et_dd'", MaterialEditText.class);
    target.et_ssry = Utils.findRequiredViewAsType(source, R.id.et_ssry, "field 'et_ssry'", MaterialEditText.class);
    target.metContent = Utils.findRequiredViewAsType(source, R.id.metContent, "field 'metContent'", MultiLineEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btUpload, "field 'btUpload' and method 'onClicked'");
    target.btUpload = Utils.castView(view, R.id.btUpload, "field 'btUpload'", LoadingButton.class);
    btUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.hpvUpload = Utils.findRequiredViewAsType(source, R.id.hpvUpload, "field 'hpvUpload'", HorizontalProgressView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvUploadprogress = Utils.findRequiredViewAsType(source, R.id.tvUploadprogress, "field 'tvUploadprogress'", TextView.class);
    target.tvFileCount = Utils.findRequiredViewAsType(source, R.id.tvFileCount, "field 'tvFileCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportInfoFragment target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rgSfazlsb = null;
    target.rb_yes = null;
    target.rb_no = null;
    target.btFssjpicker = null;
    target.btQypicker = null;
    target.et_dd = null;
    target.et_ssry = null;
    target.metContent = null;
    target.mRecyclerView = null;
    target.btUpload = null;
    target.hpvUpload = null;
    target.tvType = null;
    target.tvUploadprogress = null;
    target.tvFileCount = null;

    ((CompoundButton) rb_yes).setOnCheckedChangeListener(null);
    rb_yes = null;
    ((CompoundButton) rb_no).setOnCheckedChangeListener(null);
    rb_no = null;
    btFssjpicker.setOnClickListener(null);
    btFssjpicker = null;
    btQypicker.setOnClickListener(null);
    btQypicker = null;
    btUpload.setOnClickListener(null);
    btUpload = null;
  }
}
