/*
 * Binds the views of the detail fragment's layout to that fragment's fields and clears them again.
 * The constructor looks up each required view under the given root, casts it to the field's type
 * and stores it on the target. The upload button also gets a debounced click handler that forwards
 * to the target's onClicked. unbind must come after the constructor and only once: it nulls every
 * field and detaches the click handler, and a second call throws IllegalStateException because
 * target is already null.
 */
package com.valmevik.bafwapp.ui.infomation.fragment;

import android.view.View;
import android.widget.LinearLayout;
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

public class DispatchInfoDetailFragment_ViewBinding implements Unbinder {
  private DispatchInfoDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener after the target's btUpload field has been
   * nulled.
   */
  private View btUploadView;

  public DispatchInfoDetailFragment_ViewBinding(final DispatchInfoDetailFragment target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.tvSfazlsb = Utils.findRequiredViewAsType(source, R.id.tvSfazlsb, "field 'tvSfazlsb'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvFssj = Utils.findRequiredViewAsType(source, R.id.tvFssj, "field 'tvFssj'", TextView.class);
    target.tvQy = Utils.findRequiredViewAsType(source, R.id.tvQy, "field 'tvQy'", TextView.class);
    target.tvDd = Utils.findRequiredViewAsType(source, R.id.tvDd, "field 'tvDd'", TextView.class);
    target.tvSsry = Utils.findRequiredViewAsType(source, R.id.tvSsry, "field 'tvSsry'", TextView.class);
    target.tvXxnr = Utils.findRequiredViewAsType(source, R.id.tvXxnr, "field 'tvXxnr'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", LinearLayout.class);
    target.metFeedback = Utils.findRequiredViewAsType(source, R.id.metFeedback, "field 'metFeedback'", MultiLineEditText.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'mRecyclerView2'", RecyclerView.class);
    // Fetched once without a type because the same view serves both the field and the click
    // listener; castView then checks that it is a LoadingButton. The description string is only
    // used in the error thrown when the id is absent.
    View view = Utils.findRequiredView(source, R.id.btUpload, "field 'btUpload' and method 'onClicked'");
    target.btUpload = Utils.castView(view, R.id.btUpload, "field 'btUpload'", LoadingButton.class);
    btUploadView = view;
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled, so a quick double tap does not call onClicked twice.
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
    DispatchInfoDetailFragment target = this.target;
    // target is cleared before the fields are nulled, so any later call fails here instead of
    // writing into a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvSfazlsb = null;
    target.tvType = null;
    target.tvFssj = null;
    target.tvQy = null;
    target.tvDd = null;
    target.tvSsry = null;
    target.tvXxnr = null;
    target.mRecyclerView = null;
    target.llImages = null;
    target.metFeedback = null;
    target.mRecyclerView2 = null;
    target.btUpload = null;
    target.hpvUpload = null;
    target.tvUploadprogress = null;
    target.tvFileCount = null;

    btUploadView.setOnClickListener(null);
    btUploadView = null;
  }
}
