/*
 * Loads the user's exam information and submits a card reapplication for a CardreapplyView,
 * posting JSON through apiServer and reporting each outcome through view callbacks. Each request
 * shows a progress indicator before it is sent and hides it on success and on error. getMyExamInfo
 * uses showLoading/hideLoading and submitReapply uses showWaiting/hideWaiting. The presenter keeps
 * no state of its own, so the two requests are independent and can be called in any order.
 */
package com.valmevik.bafwapp.ui.cert.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.cert.view.CardreapplyView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CardreapplyPresenter extends BasePresenter<CardreapplyView> {
    public CardreapplyPresenter(CardreapplyView baseView) {
        super(baseView);
    }

    public void getMyExamInfo() {
        baseView.showLoading();
        // The exam-info request sends an empty body typed as JSON, so the server receives no
        // parameters.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                ""
        );
        addDisposable(apiServer.getMyExamInfo(body), new BaseObserver<Map<String, String>>(baseView) {
            @Override
            public void onSuccess(Map<String, String> o) {
                // The view gets the map before the indicator is hidden, which is the reverse of
                // the error path.
                baseView.onGetMyExamInfoSucc(o);
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    public void submitReapply(Map<String, String> infoMap) {
        baseView.showWaiting();
        // Gson writes the map as a flat JSON object, for example {"a":"1"} for a single entry, and
        // the entries are sent as the caller supplied them.
        String json = new Gson().toJson(infoMap);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
        );
        addDisposable(apiServer.submitReapply(body), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject o) {
                baseView.hideWaiting();
                // Only a completion signal reaches the view; the returned JSONObject is not passed
                // on.
                baseView.onSubmitSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }
}
