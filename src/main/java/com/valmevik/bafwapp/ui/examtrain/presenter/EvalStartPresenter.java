/*
 * Loads evaluation info for the start-evaluation screen. getEvalInfo shows the loading indicator
 * and makes a request with no parameters, registered with addDisposable. On either outcome it
 * passes the result or the error message to EvalStartView, then hides the indicator.
 */
package com.valmevik.bafwapp.ui.examtrain.presenter;

import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.examtrain.model.EvalInfoModel;
import com.valmevik.bafwapp.ui.examtrain.view.EvalStartView;

/**
 * 开始考核功能实现Presenter
 */
public class EvalStartPresenter extends BasePresenter<EvalStartView> {

    public EvalStartPresenter(EvalStartView baseView) {
        super(baseView);
    }

    public void getEvalInfo() {
        // The indicator is shown before the request starts, so it covers the whole call, and each
        // callback hides it again.
        baseView.showLoading();
        addDisposable(apiServer.getEvalInfo(), new BaseObserver<EvalInfoModel>(baseView) {
            @Override
            public void onSuccess(EvalInfoModel evalInfo) {
                baseView.onGetEvalInfoSucc(evalInfo);
                baseView.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
                baseView.hideLoading();
            }
        });
    }
}
