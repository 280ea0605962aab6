/*
 * Retrieves TLicModel entries for a TlicView with a call that takes no request body. It hides the
 * loading indicator before it hands over the list or shows the error.
 */
package com.valmevik.bafwapp.ui.cert.presenter;

import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.cert.model.TLicModel;
import com.valmevik.bafwapp.ui.cert.view.TlicView;

import java.util.List;

public class TlicPresenter extends BasePresenter<TlicView> {
    public TlicPresenter(TlicView baseView) {
        super(baseView);
    }

    public void getTlicInfo() {
        baseView.showLoading();
        // Unlike the presenters that post JSON, getTlicInfo is called without any arguments.
        addDisposable(apiServer.getTlicInfo(), new BaseObserver<List<TLicModel>>(baseView) {
            @Override
            public void onSuccess(List<TLicModel> o) {
                baseView.hideLoading();
                baseView.onGetTlicInfoSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
