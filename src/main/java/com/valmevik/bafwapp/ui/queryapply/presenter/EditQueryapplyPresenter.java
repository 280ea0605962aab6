/*
 * Sends a new query application to the server. The form map is serialized with Gson into a JSON
 * request body. The view shows a waiting indicator until the call ends, then receives either
 * onSubmitSucc or showError.
 */
package com.valmevik.bafwapp.ui.queryapply.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.queryapply.view.EditQueryapplyView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class EditQueryapplyPresenter extends BasePresenter<EditQueryapplyView> {

    public EditQueryapplyPresenter(EditQueryapplyView view){
        super(view);
    }

    public void submitQueryapply(Map<String,Object> queryapplyMap){
        baseView.showWaiting();

        // Each map key becomes a JSON field name, and each value is written in whatever form Gson
        // gives its type.
        String jsonText = new Gson().toJson(queryapplyMap);
        RequestBody requestBody =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonText);
        addDisposable(apiServer.submitQueryapply(requestBody),new BaseObserver<JSONObject>(baseView){
            @Override
            public void onSuccess(JSONObject data) {
                baseView.hideWaiting();
                // The waiting indicator is hidden before the view is told of success, so any
                // screen change it makes starts without the overlay.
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
