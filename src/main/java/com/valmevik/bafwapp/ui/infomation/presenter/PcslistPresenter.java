package com.valmevik.bafwapp.ui.infomation.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.infomation.view.PcslistView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description 派出所列表
 */
public class PcslistPresenter extends BasePresenter<PcslistView> {

    public PcslistPresenter(PcslistView view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public void getPcsList(int page, int pagesize, Map<String, String> filter) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("filter", filter);
        String jsonString = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        addDisposable(apiServer.getPcsList(body), new BaseObserver<PagedataModel<DicdataModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<DicdataModel> result) {
                baseView.onGetPcsListSucc(result);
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
