/*
 * Runs the registration page's requests: getSmsCode fetches a code for a mobile number, and
 * register posts the form. Each request is a UTF-8 JSON body handed with a BaseObserver to
 * addDisposable. Results go to RegisterView, which has its own onRegisterError instead of the
 * generic showError.
 */
package com.valmevik.bafwapp.ui.loginreg.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;
import com.valmevik.bafwapp.ui.loginreg.view.RegisterView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 注册页面的presenter
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView baseView) {
        super(baseView);
    }

    public void getSmsCode(String mobile) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        // Only the mobile key is sent, so "123" becomes {"mobile":"123"}. The SmscodeModel reply
        // is passed to the view untouched.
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

    public void register(Map<String, String> pd) {
        baseView.showWaiting();
        String strEntity = new Gson().toJson(pd);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        // The JSONObject reply is not read. Success only tells the view through onRegisterSucc,
        // after the waiting indicator opened above is hidden.
        addDisposable(apiServer.register(body), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject o) {
                baseView.hideWaiting();
                baseView.onRegisterSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.onRegisterError(msg);
            }
        });
    }

}
