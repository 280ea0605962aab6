/*
 * Decodes a scanned QR code on the sign screen. It shows loading, posts the code as {"qrcode":
 * ...} to the parseQrcode endpoint, and passes the server's string map to SignView or shows the
 * error. The request it builds is the same as DoCheckPresenter.doParseQrcode, and only the
 * receiving view differs.
 */
package com.valmevik.bafwapp.ui.largeactivity.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.largeactivity.view.SignView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SignPresenter extends BasePresenter<SignView> {
    public SignPresenter(SignView baseView) {
        super(baseView);
    }

    //解析二维码
    public void doParseQrcode(String qrcode){
        baseView.showLoading();

        Gson gson = new Gson();
        Map<String, Object> bodyVal = new HashMap<>();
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
                // The error message is shown before loading is hidden.
                baseView.showError(msg);
                baseView.hideLoading();
            }
        });
    }
}
