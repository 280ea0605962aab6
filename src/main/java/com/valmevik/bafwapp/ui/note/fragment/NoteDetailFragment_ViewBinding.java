/*
 * Connects NoteDetailFragment's four view fields to the views in its inflated layout, and clears
 * them again on unbind.
 */
package com.valmevik.bafwapp.ui.note.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmevik.bafwapp.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

@SuppressWarnings("unchecked")
public class NoteDetailFragment_ViewBinding implements Unbinder {
  private NoteDetailFragment target;

  public NoteDetailFragment_ViewBinding(NoteDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the message names
    // the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", MaterialEditText.class);
    target.metContent = Utils.findRequiredViewAsType(source, R.id.metContent, "field 'metContent'", MultiLineEditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.etTitle = null;
    target.metContent = null;
    target.tvDate = null;
  }
}
