/*
 * Connects a JbldTaskDetailFragment to the views of its layout and sends clicks on the upload,
 * accept and refuse buttons to the fragment's onBtnClicked, then reverses all of it in unbind. The
 * constructor looks each view up by id in the source view and stores it in the fragment's fields,
 * so it must run after the layout exists and before those fields are used. The three clickable
 * views are also kept here because unbind needs them to remove their listeners. A binding can be
 * unbound only once.
 */
package com.valmevik.bafwapp.ui.jbldtask.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnoza.loadingbutton.LoadingButton;
import com.google.android.exoplayer2.ui.PlayerView;
import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

public class JbldTaskDetailFragment_ViewBinding implements Unbinder {
  private JbldTaskDetailFragment target;

  private View btUploadView;

  private View btnAcceptView;

  private View btnRefuseView;

  /**
   * Each required lookup fails with an exception naming the field if the id is missing or the view
   * has another type, so a layout change shows up at bind time rather than as a null later.
   */
  public JbldTaskDetailFragment_ViewBinding(final JbldTaskDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.llTxt = Utils.findRequiredViewAsType(source, R.id.llTxt, "field 'llTxt'", LinearLayout.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.llAudio, "field 'llAudio'", LinearLayout.class);
    target.llAccept = Utils.findRequiredViewAsType(source, R.id.llAccept, "field 'llAccept'", LinearLayout.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.llFeedback, "field 'llFeedback'", LinearLayout.class);
    target.llFeedbackImages = Utils.findRequiredViewAsType(source, R.id.llFeedbackImages, "field 'llFeedbackImages'", LinearLayout.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tvTxt, "field 'tvTxt'", TextView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    target.metFeedback = Utils.findRequiredViewAsType(source, R.id.metFeedback, "field 'metFeedback'", MultiLineEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The upload button is both a field and a click source, so one lookup serves both; the
    // debouncing listener drops a click that follows another too quickly before calling
    // onBtnClicked.
    view = Utils.findRequiredView(source, R.id.btUpload, "field 'btUpload' and method 'onBtnClicked'");
    target.btUpload = Utils.castView(view, R.id.btUpload, "field 'btUpload'", LoadingButton.class);
    btUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    target.hpvUpload = Utils.findRequiredViewAsType(source, R.id.hpvUpload, "field 'hpvUpload'", HorizontalProgressView.class);
    target.tvUploadprogress = Utils.findRequiredViewAsType(source, R.id.tvUploadprogress, "field 'tvUploadprogress'", TextView.class);
    target.tvFileCount = Utils.findRequiredViewAsType(source, R.id.tvFileCount, "field 'tvFileCount'", TextView.class);
    // Accept and refuse have no fragment field; only the view is kept here so that its listener
    // can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onBtnClicked'");
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefuse, "method 'onBtnClicked'");
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JbldTaskDetailFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to these views after unbinding.
    target.mTitleBar = null;
    target.tvCreateTime = null;
    target.tvLevel = null;
    target.tvScore = null;
    target.llTxt = null;
    target.llAudio = null;
    target.llAccept = null;
    target.llFeedback = null;
    target.llFeedbackImages = null;
    target.tvTxt = null;
    target.playerView = null;
    target.metFeedback = null;
    target.mRecyclerView = null;
    target.btUpload = null;
    target.hpvUpload = null;
    target.tvUploadprogress = null;
    target.tvFileCount = null;

    // Removing the listeners breaks the link from each button back to the fragment through its
    // click handler.
    btUploadView.setOnClickListener(null);
    btUploadView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
  }
}
