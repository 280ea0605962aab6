/*
 * Screen callbacks the observers use: paired loading and waiting indicators, plus error display.
 */
package com.valmevik.bafwapp.base;

/**
 * 基础View层接口
 */
public interface BaseView {


    void showLoading();

    void hideLoading();

    void showWaiting();

    void hideWaiting();

    void showError(String message);


    void onErrorCode(int code, String message);
}
