/*
 * Drives the attendance screen through TrainclockView with two separate requests. getClockInfo
 * fetches clock records as a map from string keys to StudentClockModel, and clock sends a clock
 * action and passes back the raw JSONObject reply. Each method turns the caller's parameter map
 * into a JSON body and registers the request with addDisposable. On either outcome it notifies the
 * view and then hides the loading indicator, but neither method shows that indicator itself.
 */
package com.valmevik.bafwapp.ui.examtrain.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.examtrain.model.StudentClockModel;
import com.valmevik.bafwapp.ui.examtrain.view.TrainclockView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 *  考勤Presenter
 */
public class TrainclockPresenter extends BasePresenter<TrainclockView> {
    public TrainclockPresenter(TrainclockView baseView) {
        super(baseView);
    }

    /**
     * The map reaches the view unchanged, so its keys are whatever the server sends.
     */
    public void getClockInfo(Map<String, Object> paramsMap) {

        Gson gson = new Gson();
        String strEntity = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        addDisposable(apiServer.getClockInfo(body), new BaseObserver<Map<String, StudentClockModel>>(baseView) {
            @Override
            public void onSuccess(Map<String, StudentClockModel> clockinfo) {
                baseView.onGetClockInfoSucc(clockinfo);
                baseView.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
                baseView.hideLoading();
            }
        });
    }


    /**
     * Nothing here ties this call to getClockInfo, so records already on screen are not refreshed
     * after a clock action unless the caller asks for them again.
     */
    public void clock(Map<String, Object> paramsMap) {

        Gson gson = new Gson();
        String strEntity = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        addDisposable(apiServer.clock(body), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject res) {
                baseView.onClockSucc(res);
                baseView.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
                baseView.hideLoading();
            }
        });
    }
}
