package com.valmevik.bafwapp.ui.query.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.query.model.EmployeeSimpleModel;
import com.valmevik.bafwapp.ui.query.view.GuardlistView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 本单位或某服务点的保安员列表（分页）
 */
public class GuardlistPresenter extends BasePresenter<GuardlistView> {
    public GuardlistPresenter(GuardlistView baseView) {
        super(baseView);
    }

    //filter 可含 keyword（%关键字%）和 spid
    public void getGuardList(int page, int pagesize, Map<String, Object> filter) {
        Map<String, Object> bodyVal = new HashMap<>();
        bodyVal.put("page", page);
        bodyVal.put("pagesize", pagesize);
        bodyVal.put("filter", filter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyVal));
        addDisposable(apiServer.getGuardList(body), new BaseObserver<PagedataModel<EmployeeSimpleModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<EmployeeSimpleModel> o) {
                baseView.hideLoading();
                baseView.onGetGuardListSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
