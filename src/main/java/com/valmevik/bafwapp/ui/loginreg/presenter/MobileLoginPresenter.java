/*
 * Drives mobile-number login in two steps: getSmsCode requests a code for the number, and login
 * posts the form to obtain a TokenModel. Results are routed to MobileLoginView. Both methods build
 * a UTF-8 JSON body with Gson and hand the call and a BaseObserver to addDisposable.
 */
package com.valmevik.bafwapp.ui.loginreg.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;
import com.valmevik.bafwapp.ui.loginreg.model.TokenModel;
import com.valmevik.bafwapp.ui.loginreg.view.MobileLoginView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 手机号登录的presenter
 */
public class MobileLoginPresenter extends BasePresenter<MobileLoginView> {

    public MobileLoginPresenter(MobileLoginView baseView) {
        super(baseView);
    }

    public void getSmsCode(String mobile) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        // Calls getPoliceSmsCode, not the getSmsCode endpoint that the register and activate
        // presenters use, although the body is still {"mobile": value}.
        addDisposable(apiServer.getPoliceSmsCode(body), new BaseObserver<SmscodeModel>(baseView) {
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

    public void login(Map<String, String> pd) {
        // showWaiting here is matched by hideWaiting in both callbacks. On success the token goes
        // to onLoginSucc, and on failure the message goes to showError.
        baseView.showWaiting();
        String strEntity = new Gson().toJson(pd);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        addDisposable(apiServer.smslogin(body), new BaseObserver<TokenModel>(baseView) {
            @Override
            public void onSuccess(TokenModel token) {
                baseView.hideWaiting();
                baseView.onLoginSucc(token);
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

}
