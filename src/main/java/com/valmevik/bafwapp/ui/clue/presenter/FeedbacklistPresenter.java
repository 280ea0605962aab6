/*
 * Loads one page of feedback for a given infonid. It sends paging and filter fields as JSON and
 * hands the returned page of InfomationModel items to the FeedbacklistView.
 */
package com.valmevik.bafwapp.ui.clue.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.clue.view.FeedbacklistView;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 反馈列表
 */
public class FeedbacklistPresenter extends BasePresenter<FeedbacklistView> {

    public FeedbacklistPresenter(FeedbacklistView baseView){
        super(baseView);
    }

    /**
     * 根据分页获取反馈列表
     */
    public void getFeedbackList(int page, int pagesize, Integer infonid){
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("page",page);
        param.put("pagesize",pagesize);
        // infonid is nested under a filter object, so page 2, pagesize 10 and infonid 7 give
        // {"page":2,"pagesize":10,"filter":{"infonid":7}}.
        Map<String, Object> map = new HashMap<>();
        map.put("infonid",infonid);
        param.put("filter",map);
        String jsongson = gson.toJson(param);
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsongson);
        addDisposable(apiServer.getFeedbackList(params),new BaseObserver<PagedataModel<InfomationModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<InfomationModel> data) {
                ((FeedbacklistView)baseView).onGetFeedbackListSucc(data);
                // Data reaches the view before loading is hidden; on error, loading is hidden
                // before the message is shown.
                baseView.hideLoading();
            }

            @Override
            public void onError(String error) {
                baseView.hideLoading();
                baseView.showError(error);
            }
        });
    }

}
