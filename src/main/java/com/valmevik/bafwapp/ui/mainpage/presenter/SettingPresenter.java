/*
 * Sends account-setting changes for password, address, bank details and mobile number to apiServer
 * and routes each outcome to SettingView. The four update methods follow one sequence: show the
 * waiting indicator, turn the caller's map into JSON with Gson, wrap it in a UTF-8 JSON
 * RequestBody, and register the call with addDisposable. Their failures go to the shared
 * showError. The SMS code request builds its own one-field body, shows no waiting indicator and
 * reports through its own success and error callbacks.
 */
package com.valmevik.bafwapp.ui.mainpage.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;
import com.valmevik.bafwapp.ui.mainpage.view.SettingView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SettingPresenter extends BasePresenter<SettingView> {

    public SettingPresenter(SettingView baseView) {
        super(baseView);
    }

    /**
     * The map's keys become the JSON field names exactly as given; nothing is added or checked
     * here.
     */
    public void setPassword(Map<String,String> pswdMap) {
        baseView.showWaiting();
        String json = new Gson().toJson(pswdMap);
        // The charset in the media type tells OkHttp to encode the JSON string as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        addDisposable(apiServer.setPassword(requestBody), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                baseView.hideWaiting();
                // The reply body is ignored; only the fact of success is reported.
                baseView.onSetpasswordSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

    /**
     * Same flow as setPassword, differing only in the endpoint called and the success callback.
     */
    public void updateAddrInfo(Map<String,String> addrMap) {
        baseView.showWaiting();
        String json = new Gson().toJson(addrMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        addDisposable(apiServer.updateAddrInfo(requestBody), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                baseView.hideWaiting();
                baseView.onUpdateAddrInfoSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

    public void updateBankInfo(Map<String,String> bankMap) {
        baseView.showWaiting();
        String json = new Gson().toJson(bankMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        addDisposable(apiServer.updateBankInfo(requestBody), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                baseView.hideWaiting();
                baseView.onUpdateBankInfoSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

    /**
     * Unlike the other methods, this builds the body itself from one field, so a value x is sent
     * as {"mobile":"x"}.
     */
    public void getSmsCode(String newMobile) {
        Gson gson = new Gson();
        Map<String,String> updmobileModel = new HashMap<>();
        updmobileModel.put("mobile",newMobile);
        String json = gson.toJson(updmobileModel);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        // No waiting indicator is shown before this request, and neither callback hides one.
        addDisposable(apiServer.getSmsCode(requestBody), new BaseObserver<SmscodeModel>(baseView) {
            @Override
            public void onSuccess(SmscodeModel smscodeModel) {
                // The SmscodeModel from the server is passed to the view as is.
                baseView.onGetSmscodeSucc(smscodeModel);
            }

            @Override
            public void onError(String msg) {
                baseView.onGetSmscodeError(msg);
            }
        });
    }

    /**
     * The caller supplies the whole map, and its entries are sent unchanged, so any fields the
     * request needs must already be in it.
     */
    public void setNewMobile(Map<String,String> updmobileModel) {
        baseView.showWaiting();
        String json = new Gson().toJson(updmobileModel);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        addDisposable(apiServer.setNewMobile(requestBody), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                baseView.hideWaiting();
                baseView.onSetNewMobileSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }



}
