/*
 * Callbacks that SetNewpswPresenter calls for the username-based code request and for a successful
 * new-password submission.
 */
package com.valmevik.bafwapp.ui.loginreg.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;

/**
 * 设置新密码页面View接口
 */
public interface SetNewpswView extends BaseView {

    void onGetSmscodeSucc(SmscodeModel smscode);

    void onGetSmscodeError(String msg);

    void onNewPswSucc();

}
