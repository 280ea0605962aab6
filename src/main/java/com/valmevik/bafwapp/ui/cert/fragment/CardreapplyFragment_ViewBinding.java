/*
 * Connects CardreapplyFragment to its layout. The constructor looks up each annotated view by id,
 * casts it to the field's type, stores it in the fragment and hooks the submit button to
 * onClicked. unbind clears each of those fields and the click listener, and it can run only once.
 */
package com.valmevik.bafwapp.ui.cert.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

public class CardreapplyFragment_ViewBinding implements Unbinder {
  private CardreapplyFragment target;
  
  private View btSubmitView;

  @UiThread
  public CardreapplyFragment_ViewBinding(final CardreapplyFragment target, View source) {
    this.target = target;
    
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.tvPname = Utils.findRequiredViewAsType(source, R.id.tvPname, "field 'tvPname'", TextView.class);
    target.tvCid = Utils.findRequiredViewAsType(source, R.id.tvCid, "field 'tvCid'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvReapplydate = Utils.findRequiredViewAsType(source, R.id.tvReapplydate, "field 'tvReapplydate'", TextView.class);
    target.tvTrainunit = Utils.findRequiredViewAsType(source, R.id.tvTrainunit, "field 'tvTrainunit'", TextView.class);
    target.metReason = Utils.findRequiredViewAsType(source, R.id.metReason, "field 'metReason'", MultiLineEditText.class);
    View view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onClicked'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    // The button is kept in its own field so that unbind can still remove the listener after
    // target.btSubmit has been cleared.
    btSubmitView = view;
    // The debouncing listener drops clicks that arrive before its reset has run on the main
    // thread, so a quick double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardreapplyFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mTitleBar = null;
    target.tvPname = null;
    target.tvCid = null;
    target.tvUnit = null;
    target.tvReapplydate = null;
    target.tvTrainunit = null;
    target.metReason = null;
    target.btSubmit = null;
    
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
