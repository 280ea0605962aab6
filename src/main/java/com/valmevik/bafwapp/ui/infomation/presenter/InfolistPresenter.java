/*
 * Loads data for the information screen through three independent requests, each reporting to the
 * attached view on success. The paged list and the notice summary hide the view's loading
 * indicator whichever way they end, while the score request never touches it. Failures go to the
 * view's showError for the list but to an error toast for the notice and score requests.
 */
package com.valmevik.bafwapp.ui.infomation.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.infomation.model.InfomationModel;
import com.valmevik.bafwapp.ui.infomation.model.InfomationNoticeModel;
import com.valmevik.bafwapp.ui.infomation.view.InfolistView;
import com.valmevik.bafwapp.utils.XToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description 安监快信列表
 */
public class InfolistPresenter extends BasePresenter<InfolistView> {

    public InfolistPresenter(InfolistView view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public void getInfoList(int page, int pagesize) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        // Both values go into the JSON body as numbers, so page 1 and pagesize 20 give
        // {"page":1,"pagesize":20}.
        map.put("page", page);
        map.put("pagesize", pagesize);
        String jsonString = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        addDisposable(apiServer.getInfoList(body), new BaseObserver<PagedataModel<InfomationModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<InfomationModel> result) {
                // The page is delivered before the loading indicator is hidden.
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

    @SuppressWarnings("unchecked")
    public void getMyInfoNotice() {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");

        addDisposable(apiServer.getMyInfoNotice(body), new BaseObserver<InfomationNoticeModel>(baseView) {
            @Override
            public void onSuccess(InfomationNoticeModel result) {
                baseView.onGetMyInfoNoticeSucc(result);
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                // The server's message is appended to the toast prefix so the user sees why the
                // notice load failed.
                XToastUtils.error("获取通知公告信息失败:" + msg);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void getTotalScore() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        // The result is passed to the view unchanged as a map from string keys to integer values.
        addDisposable(apiServer.getTotalScore(body), new BaseObserver<Map<String, Integer>>(baseView) {
            @Override
            public void onSuccess(Map<String, Integer> result) {
                baseView.onGetTotalScoreSucc(result);
            }

            @Override
            public void onError(String msg) {
                XToastUtils.error("获取积分信息失败:" + msg);
            }
        });
    }

}
