/*
 * Drives the note list screen. One request fetches a page of notes, and three actions delete, mark
 * or unmark a note. Every method builds a UTF-8 JSON body with Gson, posts it through the
 * inherited apiServer and registers the call with addDisposable. Each outcome then goes to exactly
 * one view callback or to showError. The three actions wrap their call in showWaiting and
 * hideWaiting. The list fetch shows no indicator itself and only calls hideLoading, so the view is
 * expected to start its own loading state.
 */
package com.valmevik.bafwapp.ui.note.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.PagedataModel;
import com.valmevik.bafwapp.ui.note.model.NoteModel;
import com.valmevik.bafwapp.ui.note.view.NotelistView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class NotelistPresenter extends BasePresenter<NotelistView> {

    public NotelistPresenter(NotelistView baseView) {
        super(baseView);
    }

    /**
     * 获取备注列表
     */
    public void getNoteList(int page, int pageSize) {

        Gson gson = new Gson();
        // The body's keys are lowercase "page" and "pagesize", so page 2 with pageSize 20 is sent
        // as {"page":2,"pagesize":20}. The values are not range-checked here.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", pageSize);
        String strEntity = gson.toJson(params);
        MediaType textType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(textType, strEntity);

        addDisposable(apiServer.getNoteList(requestBody), new BaseObserver<PagedataModel<NoteModel>>(baseView) {
            @Override
            public void onSuccess(PagedataModel<NoteModel> data) {
                // The page is handed to the view before the loading indicator is hidden. A view
                // that refreshes its list in this callback is therefore updated while loading
                // still shows.
                baseView.onGetNoteListSucc(data);
                baseView.hideLoading();
            }
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    /**
     * 删除备注
     */
    public void deleteNote(Map<String, Integer> params) {
        // The params map goes out unchanged as the request body, so the caller must supply
        // whatever keys the server needs to identify the note. markNote and cancelMarkNote follow
        // the same rule.
        baseView.showWaiting();
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);

        MediaType textType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(textType, strEntity);

        addDisposable(apiServer.deleteNote(requestBody), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                baseView.hideWaiting();
                // Only a success signal reaches the view, because the server's JSONObject reply is
                // dropped. The view must remove the row or reload the list itself.
                baseView.onDeleteNoteSucc();
            }
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

    /**
     * 标记备注
     */
    public void markNote(Map<String, Integer> params) {
        baseView.showWaiting();
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);

        MediaType textType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(textType, strEntity);

        // This method differs from deleteNote and cancelMarkNote only in the endpoint it calls and
        // the success callback it fires.
        addDisposable(apiServer.markNote(requestBody), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                baseView.hideWaiting();
                baseView.onMarkNoteSucc();
            }
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

    /**
     * 取消标记备注
     */
    public void cancelMarkNote(Map<String, Integer> params) {
        baseView.showWaiting();
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);

        MediaType textType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(textType, strEntity);

        addDisposable(apiServer.cancelMarkNote(requestBody), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                baseView.hideWaiting();
                baseView.onCancelMarkNoteSucc();
            }
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

}
