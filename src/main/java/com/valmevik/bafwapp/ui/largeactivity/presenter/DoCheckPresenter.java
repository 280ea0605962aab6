/*
 * Handles three server calls for the check screen: verifying scanned data, verifying typed input,
 * and decoding a QR code string. Each call serializes its input to a JSON body, sends it through
 * apiServer via addDisposable, and reports a string map or an error message to DoCheckView. The
 * two verification calls use the waiting indicator, while the QR parse uses the loading indicator.
 * Each call hides its indicator on both outcomes.
 */
package com.valmevik.bafwapp.ui.largeactivity.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.largeactivity.view.DoCheckView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DoCheckPresenter extends BasePresenter<DoCheckView> {
    public DoCheckPresenter(DoCheckView baseView) {
        super(baseView);
    }

    //扫码验证
    public void scanCheck(Map<String, String> param) {
        baseView.showWaiting();

        Gson gson = new Gson();
        // The map holds only strings, so every field in the request body is sent as a JSON string.
        String jsonObject = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        addDisposable(apiServer.scanCheck(requestBody), new BaseObserver<Map<String, String>>(baseView) {
            @Override
            public void onSuccess(Map<String, String> data) {
                baseView.hideWaiting();
                baseView.onScanCheckSucc(data);
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

    //输入验证
    public void inputCheck(Map<String, String> param) {
        baseView.showWaiting();

        Gson gson = new Gson();
        String jsonObject = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        // Works the same way as scanCheck, but calls the inputCheck endpoint and routes the result
        // to onInputCheckSucc.
        addDisposable(apiServer.inputCheck(requestBody), new BaseObserver<Map<String, String>>(baseView) {
            @Override
            public void onSuccess(Map<String, String> data) {
                baseView.hideWaiting();
                baseView.onInputCheckSucc(data);
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

    //解析二维码
    public void doParseQrcode(String qrcode){
        baseView.showLoading();

        Gson gson = new Gson();
        Map<String, Object> bodyVal = new HashMap<>();
        // Wraps the raw QR text as {"qrcode": ...}. The server decodes it, not this method.
        bodyVal.put("qrcode", qrcode);

        String jsonObject = gson.toJson(bodyVal);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        addDisposable(apiServer.parseQrcode(requestBody), new BaseObserver<Map<String,String>>(baseView) {
            @Override
            public void onSuccess(Map<String, String> data) {
                baseView.onDoParseQrcodeSucc(data);
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                // Here the error is shown before loading is hidden, which is the reverse of the
                // order in the verification calls.
                baseView.showError(msg);
                baseView.hideLoading();
            }
        });
    }
}
