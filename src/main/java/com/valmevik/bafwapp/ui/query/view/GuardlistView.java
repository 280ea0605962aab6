/*
 * Declares the success callback that delivers one page of EmployeeSimpleModel results, wrapped in
 * PagedataModel, to a BaseView.
 */
package com.valmevik.bafwapp.ui.query.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.query.model.EmployeeSimpleModel;

public interface GuardlistView extends BaseView {
    void onGetGuardListSucc(PagedataModel<EmployeeSimpleModel> employeeModels);
}
