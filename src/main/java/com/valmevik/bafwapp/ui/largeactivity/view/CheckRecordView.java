/*
 * Callback contract for a screen that receives one page of check-record models, wrapped in
 * PagedataModel, when loading succeeds.
 */
package com.valmevik.bafwapp.ui.largeactivity.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.largeactivity.model.CheckRecordModel;

public interface CheckRecordView extends BaseView {
    void onGetCheckRecordSucc(PagedataModel<CheckRecordModel> pageData);
}
