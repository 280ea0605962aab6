/*
 * Callbacks that MobileLoginPresenter calls: the code result or its error message, then the
 * TokenModel when the login request succeeds.
 */
package com.valmevik.bafwapp.ui.loginreg.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;
import com.valmevik.bafwapp.ui.loginreg.model.TokenModel;

/**
 * 手机号登录页面view接口
 */
public interface MobileLoginView extends BaseView {

    void onGetSmscodeSucc(SmscodeModel smscode);

    void onGetSmscodeError(String msg);

    void onLoginSucc(TokenModel token);

}
