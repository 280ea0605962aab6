package com.valmevik.bafwapp.ui.query.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.query.model.GuardPServiceModel;
import com.valmevik.bafwapp.ui.query.view.SpointInfoView;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 保安员当前的服务点
 */
public class SpointInfoPresenter extends BasePresenter<SpointInfoView> {
    public SpointInfoPresenter(SpointInfoView baseView) {
        super(baseView);
    }

    //body 为 {"cid": ..., "sscid": ...}
    public void getSpointInfo(Map<String, String> bodyVal) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyVal));
        addDisposable(apiServer.getSpointInfo(body), new BaseObserver<List<GuardPServiceModel>>(baseView) {
            @Override
            public void onSuccess(List<GuardPServiceModel> o) {
                baseView.hideLoading();
                baseView.onGetSpointInfoSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
