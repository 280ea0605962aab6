/*
 * Success callbacks SettingPresenter calls after each settings update; update failures go through
 * BaseView's showError, while the SMS code request has its own error callback.
 */
package com.valmevik.bafwapp.ui.mainpage.view;

import com.valmevik.bafwapp.base.BaseView;
import com.valmevik.bafwapp.ui.loginreg.model.SmscodeModel;

public interface SettingView extends BaseView {

    void onSetpasswordSucc();

    void onUpdateAddrInfoSucc();

    void onUpdateBankInfoSucc();

    void onGetSmscodeSucc(SmscodeModel smscodeModel);

    void onGetSmscodeError(String s);

    void onSetNewMobileSucc();
}
