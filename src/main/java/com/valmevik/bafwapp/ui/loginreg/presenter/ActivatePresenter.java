/*
 * Sends the activation page's two requests as JSON bodies and routes each result back to the
 * ActivateView passed to the constructor. getSmsCode asks for a code for a mobile number, and
 * activate posts the filled-in form. Each one hands its call and a BaseObserver to addDisposable,
 * and the observer's onSuccess or onError calls the matching view method.
 */
package com.valmevik.bafwapp.ui.loginreg.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;
import com.valmevik.bafwapp.ui.loginreg.view.ActivateView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 激活页面的Presenter
 */
public class ActivatePresenter extends BasePresenter<ActivateView> {

    public ActivatePresenter(ActivateView baseView) {
        super(baseView);
    }

    /**
     * Builds a one-key map, so mobile "123" becomes the body {"mobile":"123"}. No waiting
     * indicator is shown here, so the view learns the outcome only through onGetSmscodeSucc or
     * onGetSmscodeError.
     */
    public void getSmsCode(String mobile) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        addDisposable(apiServer.getSmsCode(body), new BaseObserver<SmscodeModel>(baseView) {
            @Override
            public void onSuccess(SmscodeModel smscode) {
                baseView.onGetSmscodeSucc(smscode);
            }

            @Override
            public void onError(String msg) {
                baseView.onGetSmscodeError(msg);
            }
        });
    }

    public void activate(Map<String, Object> pd) {
        // The indicator opened here is hidden in both callbacks below, so any request that ends in
        // success or error clears it. Only then does the view get onActivateSucc or showError.
        baseView.showWaiting();
        String strEntity = new Gson().toJson(pd);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        addDisposable(apiServer.activate(body), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject o) {
                baseView.hideWaiting();
                baseView.onActivateSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

}
