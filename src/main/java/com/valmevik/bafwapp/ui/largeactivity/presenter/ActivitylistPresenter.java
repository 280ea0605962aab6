/*
 * Requests one page of activities that match a map supplied by the caller. It hands the paged
 * result to ActivitylistView, or reports the error message. Loading is hidden on both outcomes.
 */
package com.valmevik.bafwapp.ui.largeactivity.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel;
import com.valmevik.bafwapp.ui.largeactivity.view.ActivitylistView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ActivitylistPresenter extends BasePresenter<ActivitylistView> {
    public ActivitylistPresenter(ActivitylistView baseView) {
        super(baseView);
    }

    //获取活动列表
    public void getActivityList(int page, int pagesize, Map<String,Object> filter){
        Gson gson = new Gson();
        Map<String, Object> bodyVal = new HashMap<>();
        bodyVal.put("page", page);
        bodyVal.put("pagesize", pagesize);
        // The filter map is nested as a JSON object. For example, page 2, pagesize 10 and filter
        // {status=1} serialize to {"page":2,"pagesize":10,"filter":{"status":1}}, although key
        // order can vary because HashMap does not fix it.
        bodyVal.put("filter",filter);

        String jsonObject = gson.toJson(bodyVal);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        // The observer is typed as PagedataModel<ActivityModel>, so the paged response reaches the
        // view as one object.
        addDisposable(apiServer.getActivityList(requestBody), new BaseObserver<PagedataModel<ActivityModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<ActivityModel> data) {
                baseView.onGetActivityListSucc(data);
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
