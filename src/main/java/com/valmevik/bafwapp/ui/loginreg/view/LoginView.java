/*
 * Callback for a successful login, which receives the TokenModel the server returned.
 */
package com.valmevik.bafwapp.ui.loginreg.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.loginreg.model.TokenModel;

/**
 * 登录页面View接口
 */
public interface LoginView extends BaseView {

    void onLoginSucc(TokenModel token);

}
