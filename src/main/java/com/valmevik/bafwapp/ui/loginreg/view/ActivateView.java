/*
 * Callbacks that ActivatePresenter calls with the results of its code request and its activation
 * request.
 */
package com.valmevik.bafwapp.ui.loginreg.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;

/**
 * 激活页面view接口
 */
public interface ActivateView extends BaseView {

    void onGetSmscodeSucc(SmscodeModel smscode);

    void onGetSmscodeError(String msg);

    void onActivateSucc();
}
