package com.valmevik.bafwapp.ui.cert.presenter;

import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.cert.model.LicenseInfoModel;
import com.valmevik.bafwapp.ui.cert.view.SeuCertView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SeuCertPresenter extends BasePresenter<SeuCertView> {
    public SeuCertPresenter(SeuCertView baseView) {
        super(baseView);
    }

    public void getCertInfo() {
        baseView.showLoading();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                ""
        );
        // Calls the same getSscCertInfo endpoint as EduCertPresenter and SscCertPresenter.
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
                // The view is given null after the error, so onGetCertInfoSucc must tolerate a
                // missing model.
                baseView.onGetCertInfoSucc(null);
            }
        });
    }
}
