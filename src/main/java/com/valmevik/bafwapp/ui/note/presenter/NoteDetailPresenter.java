/*
 * Sends the note detail screen's create and edit requests. Each method turns the caller's field
 * map into a UTF-8 JSON body with Gson, posts it through the inherited apiServer, and registers
 * the call with addDisposable. The waiting indicator is shown first and hidden in both callbacks,
 * so it is dismissed however the call ends. Failures go to showError with the message the observer
 * passes.
 */
package com.valmevik.bafwapp.ui.note.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.note.view.NoteDetailView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class NoteDetailPresenter extends BasePresenter<NoteDetailView> {

    public NoteDetailPresenter(NoteDetailView baseView) {
        super(baseView);
    }

    /**
     * 新增备注
     */
    public void addNote(Map<String, Object> infoMap) {
        baseView.showWaiting();
        Gson gson = new Gson();
        // The map is serialized as given, so {title=a, id=3} becomes {"title":"a","id":3}. No key
        // is added or checked here, and the caller decides every field.
        String strEntity = gson.toJson(infoMap);
        MediaType textType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(textType, strEntity);

        addDisposable(apiServer.addNote(requestBody), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                baseView.hideWaiting();
                // Add and edit share onEditSucc; the view tells them apart by its model's id.
                baseView.onEditSucc();
            }
            // The error path hides the indicator before showing the message, so the message never
            // appears under a still-running spinner.
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

    /**
     * 编辑备注
     */
    public void editNote(Map<String, Object> infoMap) {
        baseView.showWaiting();
        Gson gson = new Gson();
        String strEntity = gson.toJson(infoMap);
        MediaType textType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(textType, strEntity);

        addDisposable(apiServer.editNote(requestBody), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                baseView.hideWaiting();
                baseView.onEditSucc();
            }
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

}
