/*
 * View callbacks for a successful advise submission and for the loaded dictionary page.
 */
package com.valmevik.bafwapp.ui.advise.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.model.PagedataModel;

public interface EditAdviseView extends BaseView {
    void onSubmitSucc();

    void onGetFjListSucc(PagedataModel<DicdataModel> data);
}
