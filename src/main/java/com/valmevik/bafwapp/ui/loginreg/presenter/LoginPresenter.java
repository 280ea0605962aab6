package com.valmevik.bafwapp.ui.loginreg.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.loginreg.model.TokenModel;
import com.valmevik.bafwapp.ui.loginreg.view.LoginView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 用户名密码登录的presenter
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    public void login(Map<String, String> pd) {
        baseView.showWaiting();
        String strEntity = new Gson().toJson(pd);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        addDisposable(apiServer.login(body), new BaseObserver<TokenModel>(baseView) {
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
