package com.valmevik.bafwapp.ui.visitor.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.visitor.view.CheckInView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 访客登记页面的presenter
 */
public class CheckInPresenter extends BasePresenter<CheckInView> {

    public CheckInPresenter(CheckInView baseView) {
        super(baseView);
    }

    //获取来访类型字典
    public void getVisitorTypeList() {
        baseView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pagesize", 100);
        Map<String, String> filter = new HashMap<>(1);
        filter.put("dicname", "DIC_VISITORTYPE");
        map.put("filter", filter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        addDisposable(apiServer.getVisitorTypeList(body), new BaseObserver<PagedataModel<DicdataModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<DicdataModel> data) {
                baseView.hideLoading();
                baseView.onGetVisitorTypeListSucc(data);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    //提交访客登记信息
    public void submitVisitorInfo(Map<String, String> params) {
        baseView.showWaiting();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));

        addDisposable(apiServer.submitVisitorInfo(body), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject o) {
                baseView.hideWaiting();
                baseView.onSubmitSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }
}
