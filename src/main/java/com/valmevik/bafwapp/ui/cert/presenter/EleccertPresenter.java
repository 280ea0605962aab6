/*
 * Loads one certificate's details by its id, and the user's yearly star count, for an
 * EleccertView. getCertInfo posts the id as JSON and calls onGetCertInfoSucc on both paths,
 * passing null on failure. getMyYearStar posts an empty JSON body. Both methods share the single
 * showLoading/hideLoading indicator, so if both run at once, the first response to arrive hides
 * it.
 */
package com.valmevik.bafwapp.ui.cert.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.cert.model.CertinfoModel;
import com.valmevik.bafwapp.ui.cert.view.EleccertView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EleccertPresenter extends BasePresenter<EleccertView> {
    public EleccertPresenter(EleccertView baseView) {
        super(baseView);
    }

    public void getCertInfo(String cid) {
        baseView.showLoading();
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        // The id is the only field sent: for cid "7", the body becomes {"cid":"7"}.
        map.put("cid", cid);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
        );
        addDisposable(apiServer.getCertInfo(body), new BaseObserver<CertinfoModel>(baseView) {
            @Override
            public void onSuccess(CertinfoModel o) {
                baseView.onGetCertInfoSucc(o);
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
                // Passing null after the error lets the view treat a failed lookup as an empty
                // certificate.
                baseView.onGetCertInfoSucc(null);
            }
        });
    }

    public void getMyYearStar() {
        baseView.showLoading();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                ""
        );
        // The star count arrives as a boxed Integer and is handed to the view unchanged.
        addDisposable(apiServer.getMyYearStar(body), new BaseObserver<Integer>(baseView) {
            @Override
            public void onSuccess(Integer o) {
                baseView.onGetMyYearStarSucc(o);
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                // A failed star lookup only hides the indicator. No error message and no callback
                // reach the view.
                baseView.hideLoading();
            }
        });
    }
}
