/*
 * Loads the query-apply list and passes the parsed page to
 * QueryapplylistView.onGetQueryapplyListSucc, or the error message to showError. Loading is hidden
 * on both paths, and the request is registered through the base presenter's addDisposable.
 */
package com.valmevik.bafwapp.ui.queryapply.presenter;

import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.queryapply.model.QueryapplyModel;
import com.valmevik.bafwapp.ui.queryapply.view.QueryapplylistView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QueryapplylistPresenter extends BasePresenter<QueryapplylistView> {

    public QueryapplylistPresenter(QueryapplylistView view) {
        super(view);
    }

    public void getQueryapplyList(){

        // The body is an empty string sent with a JSON media type, so the request carries no
        // filter or paging fields.
        RequestBody requestBody =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"),"");
        // baseView is cast to the list view because the success callback is declared there, not on
        // BaseView.
        addDisposable(apiServer.getQueryapplyList(requestBody),new BaseObserver<PagedataModel<QueryapplyModel>>(baseView){
            @Override
            public void onSuccess(PagedataModel<QueryapplyModel> data) {
                ((QueryapplylistView)baseView).onGetQueryapplyListSucc(data);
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
