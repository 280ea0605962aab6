/*
 * Callbacks driven by AjSchedulelistPresenter: the fetched AjScheduleModel list on success, and
 * errors through the inherited showError.
 */
package com.valmevik.bafwapp.ui.examtrain.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.examtrain.model.AjScheduleModel;

import java.util.List;

public interface AjSchedulelistView extends BaseView {
    void onGetScheduleListSucc(List<AjScheduleModel> ajSchedules);
}
