package com.valmevik.bafwapp.ui.query.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.query.model.SpointInfoModel;
import com.valmevik.bafwapp.ui.query.view.SpointlistView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 本单位服务点列表（分页）
 */
public class SpointlistPresenter extends BasePresenter<SpointlistView> {
    public SpointlistPresenter(SpointlistView baseView) {
        super(baseView);
    }

    //body 为 {"page","pagesize","filter"}
    public void getSpointList(int page, int pagesize, Map<String, Object> filter) {
        Map<String, Object> bodyVal = new HashMap<>();
        bodyVal.put("page", page);
        bodyVal.put("pagesize", pagesize);
        bodyVal.put("filter", filter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyVal));
        addDisposable(apiServer.getSpointList(body), new BaseObserver<PagedataModel<SpointInfoModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<SpointInfoModel> o) {
                baseView.hideLoading();
                baseView.onGetSpointListSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
