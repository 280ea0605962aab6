/*
 * Callback contract that signals a submitted check result succeeded, with no data passed back.
 */
package com.valmevik.bafwapp.ui.largeactivity.view;

import com.valmevik.bafwapp.base.BaseView;

public interface CheckResultView extends BaseView {
    void onSubmitCheckResultSucc();
}
