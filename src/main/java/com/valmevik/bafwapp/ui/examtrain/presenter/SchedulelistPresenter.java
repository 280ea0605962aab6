/*
 * Fetches a list of ScheduleModel items for SchedulelistView. getScheduleList turns the caller's
 * parameter map into a JSON request body and sends it through apiServer. The observer registered
 * with addDisposable passes the list to onGetScheduleListSucc, or the error message to showError.
 */
package com.valmevik.bafwapp.ui.examtrain.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.examtrain.model.ScheduleModel;
import com.valmevik.bafwapp.ui.examtrain.view.SchedulelistView;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SchedulelistPresenter extends BasePresenter<SchedulelistView> {
    public SchedulelistPresenter(SchedulelistView baseView) {
        super(baseView);
    }

    public void getScheduleList(Map<String, Object> paramsMap) {

        Gson gson = new Gson();
        String strEntity = gson.toJson(paramsMap);
        // Gson writes the map as a JSON object, so keys become property names and values must be
        // types Gson can write, and the body is tagged application/json with UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        addDisposable(apiServer.getScheduleList(body), new BaseObserver<List<ScheduleModel>>(baseView) {
            @Override
            public void onSuccess(List<ScheduleModel> classInfoList) {
                baseView.onGetScheduleListSucc(classInfoList);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }
}
