/*
 * Wires the toolbar views and the content container of an AgentWebFragment from its root view, and
 * clears those fields again on unbind.
 */
package com.valmevik.bafwapp.widget.WebView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;

public class AgentWebFragment_ViewBinding implements Unbinder {
  private AgentWebFragment target;

  public AgentWebFragment_ViewBinding(AgentWebFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackImageView'", ImageView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    target.mFinishImageView = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinishImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleTextView'", TextView.class);
    target.mMoreImageView = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mMoreImageView'", ImageView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AgentWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.mBackImageView = null;
    target.mLineView = null;
    target.mFinishImageView = null;
    target.mTitleTextView = null;
    target.mMoreImageView = null;
    target.flContainer = null;
  }
}
