/*
 * Callbacks through which HomePresenter hands the unread count, its error, and user init info to
 * the screen.
 */
package com.valmevik.bafwapp.ui.mainpage.view;

import com.valmevik.bafwapp.base.BaseView;

import java.util.Map;

public interface HomeView extends BaseView {

    void onGetNoReadNewsCountSucc(Integer count);
    void onGetNoReadNewsCountError(String s);

    void onGetInitInfoSucc(Map<String,Object> userInfo);

}
