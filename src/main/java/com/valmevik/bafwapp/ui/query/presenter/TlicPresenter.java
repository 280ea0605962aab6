package com.valmevik.bafwapp.ui.query.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.cert.model.TLicModel;
import com.valmevik.bafwapp.ui.query.view.TlicView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 某个保安员的专业技术资格证书，按 cid 查询
 */
public class TlicPresenter extends BasePresenter<TlicView> {
    public TlicPresenter(TlicView baseView) {
        super(baseView);
    }

    //body 为 {"cid": ...}
    public void getTlicInfo(String cid) {
        baseView.showLoading();
        Map<String, Object> bodyVal = new HashMap<>();
        bodyVal.put("cid", cid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyVal));
        addDisposable(apiServer.getTlicInfoByCid(body), new BaseObserver<List<TLicModel>>(baseView) {
            @Override
            public void onSuccess(List<TLicModel> o) {
                baseView.hideLoading();
                baseView.onGetTlicInfoSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
