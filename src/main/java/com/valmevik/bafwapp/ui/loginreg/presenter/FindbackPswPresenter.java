/*
 * Posts the forgotten-password username form as JSON and passes the server's reply map to
 * FindbackPswView. The call is wrapped in showing and hiding the waiting indicator.
 */
package com.valmevik.bafwapp.ui.loginreg.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.loginreg.view.FindbackPswView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 忘记密码提交用户名页面的Presenter
 */
public class FindbackPswPresenter extends BasePresenter<FindbackPswView> {

    public FindbackPswPresenter(FindbackPswView baseView) {
        super(baseView);
    }

    /**
     * Each entry of pd becomes a JSON string field. On success the reply map goes to onSubmitSucc
     * unchanged, after hideWaiting. On failure the message goes to the generic showError.
     */
    public void submitUsername(Map<String, String> pd) {
        baseView.showWaiting();
        String strEntity = new Gson().toJson(pd);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        addDisposable(apiServer.submitUsername(body), new BaseObserver<Map<String, Object>>(baseView) {
            @Override
            public void onSuccess(Map<String, Object> o) {
                baseView.hideWaiting();
                baseView.onSubmitSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

}
