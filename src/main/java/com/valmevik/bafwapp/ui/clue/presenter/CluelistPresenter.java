/*
 * Loads one page of the clue list. page and pagesize are sent as a JSON body, and the page of
 * InfomationNoticeModel items that comes back is handed to the CluelistView.
 */
package com.valmevik.bafwapp.ui.clue.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.clue.view.CluelistView;
import com.valmevik.bafwapp.ui.infomation.model.InfomationNoticeModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 线索列表
 */
public class CluelistPresenter extends BasePresenter<CluelistView> {

    public CluelistPresenter(CluelistView baseView){
        super(baseView);
    }

    /**
     * 根据分页获取线索列表
     */
    public void getClueList(int page,int pagesize){
        Gson gson = new Gson();
        // For page 1 and pagesize 10 the body is {"page":1,"pagesize":10}.
        Map<String, Object> param = new HashMap<>();
        param.put("page",page);
        param.put("pagesize",pagesize);
        String jsongson = gson.toJson(param);
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsongson);
        addDisposable(apiServer.getMyInfoNotice(params),new BaseObserver<PagedataModel<InfomationNoticeModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<InfomationNoticeModel> data) {
                ((CluelistView)baseView).onGetClueListSucc(data);
                // On success the view receives the data before loading is hidden; on error loading
                // is hidden first and then the message is shown.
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
