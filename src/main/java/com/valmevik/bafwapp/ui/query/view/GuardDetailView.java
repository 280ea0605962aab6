/*
 * Declares the single success callback through which an EmployeeModel result reaches a BaseView.
 */
package com.valmevik.bafwapp.ui.query.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.query.model.EmployeeModel;

public interface GuardDetailView extends BaseView {
    void onGetGuardDetailSucc(EmployeeModel employeeModel);
}
