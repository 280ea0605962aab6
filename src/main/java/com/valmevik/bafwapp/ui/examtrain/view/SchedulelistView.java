/*
 * Receives the ScheduleModel list fetched by SchedulelistPresenter, and error display comes from
 * the inherited BaseView methods.
 */
package com.valmevik.bafwapp.ui.examtrain.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.examtrain.model.ScheduleModel;

import java.util.List;

public interface SchedulelistView extends BaseView {
    void onGetScheduleListSucc(List<ScheduleModel> schedulelist);
}
