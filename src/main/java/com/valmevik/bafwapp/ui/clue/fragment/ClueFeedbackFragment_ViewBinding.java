/*
 * Binds the feedback fragment's annotated view fields by looking up each id in the given root
 * view, and routes clicks on the upload button to the fragment's onClicked handler. The
 * constructor does all the binding at once; unbind reverses it by nulling every field and
 * detaching the click listener, and it can run only once.
 */
package com.valmevik.bafwapp.ui.clue.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnoza.loadingbutton.LoadingButton;
import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

public class ClueFeedbackFragment_ViewBinding implements Unbinder {
  private ClueFeedbackFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own field is cleared.
   */
  private View btUploadView;

  public ClueFeedbackFragment_ViewBinding(final ClueFeedbackFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.metContent = Utils.findRequiredViewAsType(source, R.id.metContent, "field 'metContent'", MultiLineEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // A required lookup throws if the layout lacks the id, naming the field and the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.btUpload, "field 'btUpload' and method 'onClicked'");
    target.btUpload = Utils.castView(view, R.id.btUpload, "field 'btUpload'", LoadingButton.class);
    btUploadView = view;
    // The debouncing listener ignores a repeat click that comes right after the previous one, so a
    // quick double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.hpvUpload = Utils.findRequiredViewAsType(source, R.id.hpvUpload, "field 'hpvUpload'", HorizontalProgressView.class);
    target.tvUploadprogress = Utils.findRequiredViewAsType(source, R.id.tvUploadprogress, "field 'tvUploadprogress'", TextView.class);
    target.tvFileCount = Utils.findRequiredViewAsType(source, R.id.tvFileCount, "field 'tvFileCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ClueFeedbackFragment target = this.target;
    // A second unbind finds the target already null and fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.metContent = null;
    target.mRecyclerView = null;
    target.btUpload = null;
    target.hpvUpload = null;
    target.tvUploadprogress = null;
    target.tvFileCount = null;

    btUploadView.setOnClickListener(null);
    btUploadView = null;
  }
}
