package com.valmevik.bafwapp.ui.cert.presenter;

import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.cert.model.LicenseInfoModel;
import com.valmevik.bafwapp.ui.cert.view.SscCertView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SscCertPresenter extends BasePresenter<SscCertView> {
    public SscCertPresenter(SscCertView baseView) {
        super(baseView);
    }

    public void getCertInfo() {
        baseView.showLoading();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                ""
        );
        // Calls the same endpoint as EduCertPresenter and SeuCertPresenter with an empty
        // JSON-typed body.
        addDisposable(apiServer.getSscCertInfo(body), new BaseObserver<LicenseInfoModel>(baseView) {
            @Override
            public void onSuccess(LicenseInfoModel o) {
                baseView.onGetCertInfoSucc(o);
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
                // Null is delivered after the error, so the success handler also serves as the
                // failure path and must accept null.
                baseView.onGetCertInfoSucc(null);
            }
        });
    }
}
