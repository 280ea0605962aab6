/*
 * Callback through which a screen receives one page of dictionary entries once the list loads.
 */
package com.valmevik.bafwapp.ui.infomation.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.model.PagedataModel;

public interface PcslistView extends BaseView {
    void onGetPcsListSucc(PagedataModel<DicdataModel> data);
}
