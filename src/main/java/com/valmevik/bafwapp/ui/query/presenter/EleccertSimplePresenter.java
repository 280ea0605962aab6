package com.valmevik.bafwapp.ui.query.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.cert.model.CertinfoModel;
import com.valmevik.bafwapp.ui.query.view.EleccertSimpleView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 某个保安员的电子证，按 cid 查询
 */
public class EleccertSimplePresenter extends BasePresenter<EleccertSimpleView> {
    public EleccertSimplePresenter(EleccertSimpleView baseView) {
        super(baseView);
    }

    //失败时也回调 onGetCertInfoSucc(null)，显示无证卡片
    public void getCertInfo(String cid) {
        baseView.showLoading();
        Map<String, Object> bodyVal = new HashMap<>();
        bodyVal.put("cid", cid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyVal));
        addDisposable(apiServer.getCertInfo(body), new BaseObserver<CertinfoModel>(baseView) {
            @Override
            public void onSuccess(CertinfoModel o) {
                baseView.hideLoading();
                baseView.onGetCertInfoSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
                baseView.onGetCertInfoSucc(null);
            }
        });
    }
}
