/*
 * Backs the sign-record screen with three calls: a paged, filtered sign-record query and two
 * requests for an activity's post list. getSignRecord builds its page, pagesize and filter body
 * itself, while the two post calls serialize the caller's map directly. Every result or error goes
 * to SignRecordView, and loading is hidden on every outcome.
 */
package com.valmevik.bafwapp.ui.largeactivity.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityPostModel;
import com.valmevik.bafwapp.ui.largeactivity.model.SignRecordResultModel;
import com.valmevik.bafwapp.ui.largeactivity.view.SignRecordView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SignRecordPresenter extends BasePresenter<SignRecordView> {
    public SignRecordPresenter(SignRecordView baseView) {
        super(baseView);
    }

    //获取签到记录
    public void getSignRecord(int page, int pagesize, Map<String, Object> filter){
        Gson gson = new Gson();
        Map<String, Object> bodyVal = new HashMap<>();
        bodyVal.put("page", page);
        bodyVal.put("pagesize", pagesize);
        // With page 1, pagesize 20 and filter {activityid=7}, the body is
        // {"page":1,"pagesize":20,"filter":{"activityid":7}}, in whatever key order HashMap gives.
        bodyVal.put("filter", filter);

        String jsonObject = gson.toJson(bodyVal);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        // Unlike the other paged queries, the result type here is SignRecordResultModel rather
        // than PagedataModel.
        addDisposable(apiServer.getSignRecord(requestBody), new BaseObserver<SignRecordResultModel>(baseView) {
            @Override
            public void onSuccess(SignRecordResultModel data) {
                baseView.onGetSignRecordSucc(data);
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    //获取活动post列表
    public void listPost(Map<String, Object> param) {
        Gson gson = new Gson();
        String jsonObject = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        // The post list is decoded as List<ActivityPostModel> and handed to onListPostSucc
        // unchanged.
        addDisposable(apiServer.listActivityPost(requestBody), new BaseObserver<List<ActivityPostModel>>(baseView) {
            @Override
            public void onSuccess(List<ActivityPostModel> data) {
                baseView.onListPostSucc(data);
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    //刷新活动post列表
    public void refreshPost(Map<String, Object> param) {
        Gson gson = new Gson();
        String jsonObject = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        // Uses the same endpoint and body as listPost. Only the view callback differs,
        // onRefreshPostSucc, so the view can tell a refresh apart from a first load.
        addDisposable(apiServer.listActivityPost(requestBody), new BaseObserver<List<ActivityPostModel>>(baseView) {
            @Override
            public void onSuccess(List<ActivityPostModel> data) {
                baseView.onRefreshPostSucc(data);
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
