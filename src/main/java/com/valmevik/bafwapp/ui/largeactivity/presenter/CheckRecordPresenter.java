/*
 * Requests one page of check records that match a map supplied by the caller. It hands the paged
 * result or the error message to CheckRecordView, and loading is hidden on both outcomes.
 */
package com.valmevik.bafwapp.ui.largeactivity.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.largeactivity.model.CheckRecordModel;
import com.valmevik.bafwapp.ui.largeactivity.view.CheckRecordView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CheckRecordPresenter extends BasePresenter<CheckRecordView> {
    public CheckRecordPresenter(CheckRecordView baseView) {
        super(baseView);
    }

    //获取验证记录
    public void getCheckRecord(int page, int pagesize, Map<String,Object> filter){
        Gson gson = new Gson();
        Map<String, Object> bodyVal = new HashMap<>();
        bodyVal.put("page", page);
        bodyVal.put("pagesize", pagesize);
        // The body has the same shape as the activity list: page and pagesize as numbers, with the
        // filter nested as an object. Under Gson's default settings, a null filter is left out of
        // the JSON.
        bodyVal.put("filter", filter);

        String jsonObject = gson.toJson(bodyVal);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        addDisposable(apiServer.getCheckRecord(requestBody), new BaseObserver<PagedataModel<CheckRecordModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<CheckRecordModel> data) {
                // Data goes to the view first and then loading is hidden. The error path hides
                // loading first and then shows the message.
                baseView.onGetCheckRecordSucc(data);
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
