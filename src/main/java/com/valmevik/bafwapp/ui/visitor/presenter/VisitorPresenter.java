package com.valmevik.bafwapp.ui.visitor.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.visitor.model.SsmResultModel;
import com.valmevik.bafwapp.ui.visitor.view.VisitorView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 访客扫码页面的presenter
 */
public class VisitorPresenter extends BasePresenter<VisitorView> {

    public VisitorPresenter(VisitorView baseView) {
        super(baseView);
    }

    //核验扫描到的随申码
    public void checkSsm(String qrcode) {
        baseView.showWaiting();
        Map<String, Object> map = new HashMap<>();
        map.put("qrcode", qrcode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        addDisposable(apiServer.checkSsm(body), new BaseObserver<SsmResultModel>(baseView) {
            @Override
            public void onSuccess(SsmResultModel result) {
                baseView.hideWaiting();
                baseView.onCheckSsmSucc(result);
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }
}
