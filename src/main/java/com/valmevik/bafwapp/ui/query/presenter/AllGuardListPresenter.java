package com.valmevik.bafwapp.ui.query.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.query.model.GuardModel;
import com.valmevik.bafwapp.ui.query.view.AllGuardListView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 保安员查询：跨单位的保安员列表和扫码查人
 */
public class AllGuardListPresenter extends BasePresenter<AllGuardListView> {
    public AllGuardListPresenter(AllGuardListView baseView) {
        super(baseView);
    }

    //保安员列表，filter 里的 keyword 原样发送
    public void getGuardList(int page, int pagesize, Map<String, Object> filter) {
        Map<String, Object> bodyVal = new HashMap<>();
        bodyVal.put("page", page);
        bodyVal.put("pagesize", pagesize);
        bodyVal.put("filter", filter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyVal));
        addDisposable(apiServer.getAllGuardList(body), new BaseObserver<PagedataModel<GuardModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<GuardModel> o) {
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

    //解析二维码，结果里的 cid 打开保安员详情
    public void doParseQrcode(String qrcode) {
        baseView.showLoading();
        Map<String, Object> bodyVal = new HashMap<>();
        bodyVal.put("qrcode", qrcode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyVal));
        addDisposable(apiServer.parseQrcode(body), new BaseObserver<Map<String, String>>(baseView) {
            @Override
            public void onSuccess(Map<String, String> o) {
                baseView.hideLoading();
                baseView.onDoParseQrcodeSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
