/*
 * Fetches one page of tasks as a JSON post and passes the page model to the view on success, or
 * hides loading and passes the message to showError on failure.
 */
package com.valmevik.bafwapp.ui.jbldtask.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.jbldtask.model.JbldDistributionModel;
import com.valmevik.bafwapp.ui.jbldtask.view.JbldTasklistView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JbldTasklistPresenter extends BasePresenter<JbldTasklistView> {
    public JbldTasklistPresenter(JbldTasklistView baseView) {
        super(baseView);
    }

    /**
     * 获取任务列表
     */
    public void getTaskList(int page, int pageSize) {
        Gson gson = new Gson();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        // Both values are sent as JSON numbers under the keys "page" and "pagesize", for example
        // {"page":2,"pagesize":10}.
        paramMap.put("pagesize", pageSize);

        String json = gson.toJson(paramMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getJbldTaskList(body), new BaseObserver<PagedataModel<JbldDistributionModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<JbldDistributionModel> pagedata) {
                // onGetTaskListSucc runs before hideLoading, so the view's own page handling comes
                // first.
                baseView.onGetTaskListSucc(pagedata);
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
