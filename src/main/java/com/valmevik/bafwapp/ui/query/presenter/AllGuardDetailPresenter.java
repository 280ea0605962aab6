package com.valmevik.bafwapp.ui.query.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.query.model.GuardModel;
import com.valmevik.bafwapp.ui.query.view.AllGuardDetailView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 保安员详情，按 cid 查询
 */
public class AllGuardDetailPresenter extends BasePresenter<AllGuardDetailView> {
    public AllGuardDetailPresenter(AllGuardDetailView baseView) {
        super(baseView);
    }

    //body 为 {"cid": ...}
    public void getGuardDetail(Map<String, Object> bodyVal) {
        baseView.showLoading();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyVal));
        addDisposable(apiServer.getGuardDetailByCid(body), new BaseObserver<GuardModel>(baseView) {
            @Override
            public void onSuccess(GuardModel o) {
                baseView.hideLoading();
                baseView.onGetGuardDetailByPersonidSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
