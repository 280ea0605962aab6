/*
 * Loads the class list for ClasslistView with a request that takes no parameters, registered
 * through addDisposable, and passes the ClassModel list or the error message back to the view.
 */
package com.valmevik.bafwapp.ui.examtrain.presenter;

import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.examtrain.model.ClassModel;
import com.valmevik.bafwapp.ui.examtrain.view.ClasslistView;

import java.util.List;

public class ClasslistPresenter extends BasePresenter<ClasslistView> {
    public ClasslistPresenter(ClasslistView baseView) {
        super(baseView);
    }

    /**
     * Both outcomes hide the loading indicator, but this method never shows it, so any indicator
     * on screen is one the view showed before calling.
     */
    public void getClassList() {

        addDisposable(apiServer.getClassList(), new BaseObserver<List<ClassModel>>(baseView) {
            @Override
            public void onSuccess(List<ClassModel> classInfoList) {
                // On success the list is delivered before the indicator is hidden, while on error
                // the indicator is hidden first and the message is shown after.
                baseView.onGetClassListSucc(classInfoList);
                baseView.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                baseView.hideLoading();
                baseView.showError(errorMsg);
            }
        });
    }
}
