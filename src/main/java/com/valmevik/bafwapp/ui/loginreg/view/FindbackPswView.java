/*
 * Receives the reply map of a successful username submission from FindbackPswPresenter.
 */
package com.valmevik.bafwapp.ui.loginreg.view;

import com.valmevik.bafwapp.base.BaseView;

import java.util.Map;

/**
 * 找回密码页面View接口
 */
public interface FindbackPswView extends BaseView {

    void onSubmitSucc(Map<String, Object> data);

}
