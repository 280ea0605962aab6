/*
 * Declares the success callback that delivers one page of SpointInfoModel results, wrapped in
 * PagedataModel, to a BaseView.
 */
package com.valmevik.bafwapp.ui.query.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.query.model.SpointInfoModel;

public interface SpointlistView extends BaseView {
    void onGetSpointListSucc(PagedataModel<SpointInfoModel> spointInfoModels);
}
