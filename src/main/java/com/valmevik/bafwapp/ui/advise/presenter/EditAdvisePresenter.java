/*
 * Drives the advise edit screen with two independent requests: submitAdvise serializes
 * caller-supplied fields to JSON and posts them, and getFjList fetches a dictionary list for the
 * view. Each request shows its own indicator before sending, waiting for the submit and loading
 * for the list. Both callbacks hide that same indicator, so every show is paired with a hide.
 */
package com.valmevik.bafwapp.ui.advise.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.DicdataModel;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.advise.view.EditAdviseView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class EditAdvisePresenter extends BasePresenter<EditAdviseView> {
    public EditAdvisePresenter(EditAdviseView baseView) {
        super(baseView);
    }
    public void submitAdvise(Map<String, Object> map){
        baseView.showWaiting();
        Gson gson = new Gson();
        // Each map entry becomes one JSON member. For example, a map holding page=1 becomes
        // {"page":1}. Keys and values are sent exactly as the caller put them in.
        String data = gson.toJson(map);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON,data);
        addDisposable(apiServer.submitAdvise(body), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject result) {
                baseView.hideWaiting();
                // The returned JSONObject is not read; success alone triggers onSubmitSucc.
                baseView.onSubmitSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }
    public void getFjList(){
        baseView.showLoading();
        //组织Post请求参数
        Gson gson = new Gson();
        String data ="";
        Map<String, Object> map = new HashMap<>();
        map.put("page",1);
        map.put("pagesize",100);
        Map<String, String> filter = new HashMap<>(1);
        filter.put("dicname", "DIC_FJ");
        map.put("filter", filter);
        // Produces {"page":1,"pagesize":100,"filter":{"dicname":"DIC_FJ"}}, with member order
        // following the map's iteration. It asks for page 1 with page size 100, so entries beyond
        // that page are not requested.
        data = gson.toJson(map);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON,data);
        // The dictionary query goes through apiServer.getPcsList. The view receives the paged
        // DicdataModel result after its loading indicator is hidden.
        addDisposable(apiServer.getPcsList(body), new BaseObserver<PagedataModel<DicdataModel>>(baseView) {

            @Override
            public void onSuccess(PagedataModel<DicdataModel> data) {
                baseView.hideLoading();
                baseView.onGetFjListSucc(data);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
