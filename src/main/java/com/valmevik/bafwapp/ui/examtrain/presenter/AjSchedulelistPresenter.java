/*
 * Fetches a list of AjScheduleModel items for AjSchedulelistView. getAjScheduleList turns the
 * caller's parameter map into a JSON request body and sends it through apiServer. The BaseObserver
 * registered with addDisposable then passes the list to the view's success callback, or passes the
 * message to showError.
 */
package com.valmevik.bafwapp.ui.examtrain.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.examtrain.model.AjScheduleModel;
import com.valmevik.bafwapp.ui.examtrain.view.AjSchedulelistView;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AjSchedulelistPresenter extends BasePresenter<AjSchedulelistView> {
    public AjSchedulelistPresenter(AjSchedulelistView baseView) {
        super(baseView);
    }

    public void getAjScheduleList(Map<String, Object> paramsMap) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(paramsMap);
        // Gson writes the map as a JSON object, so an empty map is sent as {}, and the body is
        // tagged application/json with UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        addDisposable(apiServer.getAjScheduleList(body), new BaseObserver<List<AjScheduleModel>>(baseView) {
            @Override
            public void onSuccess(List<AjScheduleModel> classInfoList) {
                baseView.onGetScheduleListSucc(classInfoList);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }
}
