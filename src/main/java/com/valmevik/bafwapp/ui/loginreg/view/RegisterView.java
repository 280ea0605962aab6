/*
 * Callbacks that RegisterPresenter calls for the code request and for registration, with a
 * separate error callback for each request.
 */
package com.valmevik.bafwapp.ui.loginreg.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;

/**
 * 注册页面View接口
 */
public interface RegisterView extends BaseView {

    void onGetSmscodeSucc(SmscodeModel smscode);

    void onGetSmscodeError(String msg);

    void onRegisterSucc();

    void onRegisterError(String msg);

}
