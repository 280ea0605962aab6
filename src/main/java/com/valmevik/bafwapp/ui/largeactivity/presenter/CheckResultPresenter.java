/*
 * Submits a check result that the caller has built, sent as a JSON body. The waiting state is
 * shown while the request runs. CheckResultView learns only that the submission succeeded, or gets
 * the message explaining why it failed.
 */
package com.valmevik.bafwapp.ui.largeactivity.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.largeactivity.view.CheckResultView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CheckResultPresenter extends BasePresenter<CheckResultView> {
    public CheckResultPresenter(CheckResultView baseView) {
        super(baseView);
    }

    //提交验证结果
    public void submitCheckResult(Map<String, Object> param) {
        baseView.showWaiting();

        Gson gson = new Gson();
        // The caller's map is serialized as it is, so its keys and values alone make up the
        // request body.
        String jsonObject = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        addDisposable(apiServer.submitCheckResult(requestBody), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject data) {
                // The JSONObject payload is ignored, so success passes no data to the view.
                // Waiting is hidden before either view callback runs.
                baseView.hideWaiting();
                baseView.onSubmitCheckResultSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }
}
