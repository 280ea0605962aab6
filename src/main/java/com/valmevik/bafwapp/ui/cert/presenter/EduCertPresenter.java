/*
 * Requests license details for an EduCertView through apiServer.getSscCertInfo with an empty JSON
 * body, showing a loading indicator until a response arrives.
 */
package com.valmevik.bafwapp.ui.cert.presenter;

import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.cert.model.LicenseInfoModel;
import com.valmevik.bafwapp.ui.cert.view.EduCertView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EduCertPresenter extends BasePresenter<EduCertView> {
    public EduCertPresenter(EduCertView baseView) {
        super(baseView);
    }

    public void getCertInfo() {
        baseView.showLoading();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                ""
        );
        addDisposable(apiServer.getSscCertInfo(body), new BaseObserver<LicenseInfoModel>(baseView) {
            @Override
            public void onSuccess(LicenseInfoModel o) {
                // The model is delivered before the indicator is hidden, the reverse of the error
                // path.
                baseView.onGetCertInfoSucc(o);
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
                // On failure the view still receives onGetCertInfoSucc, with null. A network error
                // therefore produces showError(msg) followed by onGetCertInfoSucc(null), so the
                // view must accept a missing model.
                baseView.onGetCertInfoSucc(null);
            }
        });
    }
}
