/*
 * Fetches one activity's details for the detail screen. It shows the loading state, posts the
 * activity id as a JSON body, and passes either the returned ActivityModel or the error message to
 * ActivityDetailView. The loading state is hidden on both outcomes.
 */
package com.valmevik.bafwapp.ui.largeactivity.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.largeactivity.model.ActivityModel;
import com.valmevik.bafwapp.ui.largeactivity.view.ActivityDetailView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ActivityDetailPresenter extends BasePresenter<ActivityDetailView> {
    public ActivityDetailPresenter(ActivityDetailView baseView) {
        super(baseView);
    }

    //获取活动详情
    public void getActivityDetail(String activityid){
        baseView.showLoading();

        Gson gson = new Gson();
        Map<String, Object> bodyVal = new HashMap<>();
        // The body is a single-key JSON object such as {"id":"42"}, and the id is sent as a string
        // exactly as given.
        bodyVal.put("id", activityid);

        String jsonObject = gson.toJson(bodyVal);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        addDisposable(apiServer.getActivityDetail(requestBody), new BaseObserver<ActivityModel>(baseView) {
            @Override
            public void onSuccess(ActivityModel data) {
                // The view receives the data before loading is hidden. The error path does the
                // reverse, hiding loading first and then showing the message.
                baseView.onGetActivityDetailSucc(data);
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
