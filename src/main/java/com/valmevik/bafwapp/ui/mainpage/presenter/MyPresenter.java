/*
 * Sends the caller's string map as a JSON body to apiServer.qrcodeEntry and tells MyView whether
 * it worked. The waiting indicator is shown before the request and hidden in both callbacks.
 */
package com.valmevik.bafwapp.ui.mainpage.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.mainpage.view.MyView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MyPresenter extends BasePresenter<MyView> {

    public MyPresenter(MyView baseView) {
        super(baseView);
    }

    public void qrcodeEntry(Map<String,String> applyMap) {
        baseView.showWaiting();
        // Gson turns the map into a flat JSON object, so an entry code=A1 becomes {"code":"A1"}.
        String json = new Gson().toJson(applyMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        addDisposable(apiServer.qrcodeEntry(requestBody), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                baseView.hideWaiting();
                // The JSONObject reply is not read; success only triggers the view callback.
                baseView.onQrcodeEntrySucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.onQrcodeEntryError(msg);
            }
        });
    }

}
