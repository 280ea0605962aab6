/*
 * Receives TrainclockPresenter's results: the map of clock records keyed by string, and the raw
 * JSON reply after a clock action.
 */
package com.valmevik.bafwapp.ui.examtrain.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.examtrain.model.StudentClockModel;

import java.util.Map;

import org.json.JSONObject;

public interface TrainclockView extends BaseView {
    void onGetClockInfoSucc(Map<String, StudentClockModel> clockInfo);
    void onClockSucc(JSONObject resSucc);
}
