/*
 * Requests one page of dispatched messages and hands the page to the view, hiding its loading
 * indicator on both success and failure.
 */
package com.valmevik.bafwapp.ui.infomation.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;
import com.valmevik.bafwapp.ui.infomation.view.DispatchInfolistView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description 安监快信列表
 */
public class DispatchInfolistPresenter extends BasePresenter<DispatchInfolistView> {

    public DispatchInfolistPresenter(DispatchInfolistView view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public void getInfoList(int page, int pagesize) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        // With page 2 and pagesize 10 Gson writes {"page":2,"pagesize":10}, keys following the
        // HashMap's iteration order.
        String jsonString = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        addDisposable(apiServer.getDispatchInfoList(body), new BaseObserver<PagedataModel<InfomationModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<InfomationModel> result) {
                // The page reaches the view before loading is hidden, whereas on error loading is
                // hidden first and then the message is shown.
                baseView.onGetInfoListSucc(result);
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

}
