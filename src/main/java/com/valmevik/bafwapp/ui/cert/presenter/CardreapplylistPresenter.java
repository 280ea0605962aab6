/*
 * Fetches the list of card reapplications and cancels one of them for a CardreapplylistView,
 * sending JSON bodies through apiServer and forwarding each outcome to view callbacks. Listing is
 * wrapped in showLoading/hideLoading and cancelling in showWaiting/hideWaiting. Both paths hide
 * their indicator first, on success and on error, before they call anything else on the view.
 * Nothing here reloads the list after a cancel succeeds.
 */
package com.valmevik.bafwapp.ui.cert.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.cert.model.CardreapplyModel;
import com.valmevik.bafwapp.ui.cert.view.CardreapplylistView;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CardreapplylistPresenter extends BasePresenter<CardreapplylistView> {
    public CardreapplylistPresenter(CardreapplylistView baseView) {
        super(baseView);
    }

    public void getReapplyList() {
        baseView.showLoading();
        // The list request carries an empty JSON body, so the server gets no filter or paging
        // parameters.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                ""
        );
        addDisposable(apiServer.getCardreapplyList(body), new BaseObserver<List<CardreapplyModel>>(baseView) {
            @Override
            public void onSuccess(List<CardreapplyModel> o) {
                // Hiding the indicator first means it is already gone when the view receives the
                // list.
                baseView.hideLoading();
                baseView.onGetReapplyListSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    public void cancelReapply(Map<String, Integer> params) {
        baseView.showWaiting();
        // Integer values are written as JSON numbers, so a map holding x→3 is sent as {"x":3}.
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
        );
        addDisposable(apiServer.cancelReapply(body), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject o) {
                baseView.hideWaiting();
                // Only a completion signal reaches the view; the returned JSONObject is not passed
                // on.
                baseView.onCancelSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }
}
