/*
 * Single callback through which the task-list screen receives one page of JbldDistributionModel
 * items wrapped in a PagedataModel.
 */
package com.valmevik.bafwapp.ui.jbldtask.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.jbldtask.model.JbldDistributionModel;

public interface JbldTasklistView extends BaseView {
    void onGetTaskListSucc(PagedataModel<JbldDistributionModel> pagedataModels);
}
