/*
 * Fetches a filtered list of SorpModel entries for a SorplistView by serializing the caller's
 * filter map to JSON and posting it through apiServer. No loading indicator is shown or hidden
 * here. Results go to onGetSorpListSucc and failures to showError.
 */
package com.valmevik.bafwapp.ui.cert.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.cert.model.SorpModel;
import com.valmevik.bafwapp.ui.cert.view.SorplistView;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SorplistPresenter extends BasePresenter<SorplistView> {
    public SorplistPresenter(SorplistView baseView) {
        super(baseView);
    }

    public void getSorpList(Map<String, Object> filter) {
        // Gson serializes values of any type, so a filter holding n→1 and s→"a" is sent as
        // {"n":1,"s":"a"}.
        String json = new Gson().toJson(filter);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
        );
        addDisposable(apiServer.getSorpList(body), new BaseObserver<List<SorpModel>>(baseView) {
            @Override
            public void onSuccess(List<SorpModel> o) {
                baseView.onGetSorpListSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
