/*
 * View callback that receives one page of AdviseModel items once the list request succeeds.
 */
package com.valmevik.bafwapp.ui.advise.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.advise.model.AdviseModel;

public interface AdviselistView extends BaseView {
    void onGetAdviseListSucc(PagedataModel<AdviseModel> data);
}
