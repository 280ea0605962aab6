/*
 * Callback through which a list screen receives one page of information records once they are
 * fetched.
 */
package com.valmevik.bafwapp.ui.infomation.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;

public interface DispatchInfolistView extends BaseView {
    void onGetInfoListSucc(PagedataModel<InfomationModel> data);
}
