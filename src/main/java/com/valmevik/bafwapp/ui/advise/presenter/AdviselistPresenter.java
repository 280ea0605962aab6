/*
 * Loads the advise list for an AdviselistView: getAdviseList posts a JSON request through
 * apiServer and hands either the paged result or the error message back to the view. The loading
 * indicator is hidden on both outcomes.
 */
package com.valmevik.bafwapp.ui.advise.presenter;

import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.advise.model.AdviseModel;
import com.valmevik.bafwapp.ui.advise.view.AdviselistView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AdviselistPresenter extends BasePresenter<AdviselistView> {

    public AdviselistPresenter(AdviselistView baseView) {
        super(baseView);
    }

    public void getAdviseList(){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String data = "";
        // The body has the JSON media type but no content, so the request carries no filter or
        // paging values.
        RequestBody body = RequestBody.create(JSON,data);
        addDisposable(apiServer.getAdviseList(body), new BaseObserver<PagedataModel<AdviseModel>>(baseView) {

            @Override
            public void onSuccess(PagedataModel<AdviseModel> data) {
                // On success the data reaches the view before hideLoading runs; on error the
                // indicator is hidden first.
                baseView.onGetAdviseListSucc(data);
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
