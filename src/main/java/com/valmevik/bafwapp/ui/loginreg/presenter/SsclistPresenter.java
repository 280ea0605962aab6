package com.valmevik.bafwapp.ui.loginreg.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.loginreg.model.SeuModel;
import com.valmevik.bafwapp.ui.loginreg.model.SscModel;
import com.valmevik.bafwapp.ui.loginreg.view.SsclistView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 保安服务公司、自行招用单位列表的presenter
 */
public class SsclistPresenter extends BasePresenter<SsclistView> {

    public SsclistPresenter(SsclistView baseView) {
        super(baseView);
    }

    //获取保安服务公司列表
    public void getSscList(int page, int pagesize, Map<String, String> filter) {
        addDisposable(apiServer.getSscList(pageBody(page, pagesize, filter)), new BaseObserver<PagedataModel<SscModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<SscModel> data) {
                baseView.onGetSscListSucc(data);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //获取自行招用保安员的单位列表
    public void getSeuList(int page, int pagesize, Map<String, String> filter) {
        addDisposable(apiServer.getSeuList(pageBody(page, pagesize, filter)), new BaseObserver<PagedataModel<SeuModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<SeuModel> data) {
                baseView.onGetSeuListSucc(data);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    private RequestBody pageBody(int page, int pagesize, Map<String, String> filter) {
        Map<String, Object> bodyVal = new HashMap<>();
        bodyVal.put("page", page);
        bodyVal.put("pagesize", pagesize);
        bodyVal.put("filter", filter);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyVal));
    }
}
