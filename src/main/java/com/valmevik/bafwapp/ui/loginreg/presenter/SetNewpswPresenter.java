/*
 * Handles the set-new-password page: getSmsCode requests a code keyed by username rather than by
 * mobile number, and setNewPsw posts the new-password form. Each request is a UTF-8 JSON body
 * given with a BaseObserver to addDisposable. Outcomes go to SetNewpswView, and only setNewPsw
 * shows a waiting indicator.
 */
package com.valmevik.bafwapp.ui.loginreg.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;
import com.valmevik.bafwapp.ui.loginreg.view.SetNewpswView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 设置新密码的presenter
 */
public class SetNewpswPresenter extends BasePresenter<SetNewpswView> {

    public SetNewpswPresenter(SetNewpswView baseView) {
        super(baseView);
    }

    public void getSmsCode(String username) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        // The key is "username", so the body for "abc" is {"username":"abc"}. It goes to
        // getSmsCodeByUername instead of the mobile-based getSmsCode.
        map.put("username", username);
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        addDisposable(apiServer.getSmsCodeByUername(body), new BaseObserver<SmscodeModel>(baseView) {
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

    public void setNewPsw(Map<String, String> pd) {
        baseView.showWaiting();
        String strEntity = new Gson().toJson(pd);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        // The reply object is ignored. Both callbacks hide the waiting indicator shown above
        // before calling onNewPswSucc or showError, so the indicator never stays open after a
        // result.
        addDisposable(apiServer.setNewPsw(body), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject o) {
                baseView.hideWaiting();
                baseView.onNewPswSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

}
