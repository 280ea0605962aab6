/*
 * Fetches training entries for a TrainInfolistView through an apiServer call that takes no
 * arguments, and passes the list or the error message straight to the view.
 */
package com.valmevik.bafwapp.ui.cert.presenter;

import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.cert.model.TraininfoModel;
import com.valmevik.bafwapp.ui.cert.view.TrainInfolistView;

import java.util.List;

public class TrainInfolistPresenter extends BasePresenter<TrainInfolistView> {
    public TrainInfolistPresenter(TrainInfolistView baseView) {
        super(baseView);
    }

    public void getTrainInfo() {
        // No loading indicator is shown, so the view sees nothing until onGetTrainInfoSucc or
        // showError is called.
        addDisposable(apiServer.getTrainInfo(), new BaseObserver<List<TraininfoModel>>(baseView) {
            @Override
            public void onSuccess(List<TraininfoModel> o) {
                baseView.onGetTrainInfoSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
