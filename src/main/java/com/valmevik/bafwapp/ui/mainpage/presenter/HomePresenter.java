/*
 * Fetches two pieces of home-page data from apiServer and reports each result to the HomeView
 * through its callbacks. Each call is registered with addDisposable together with a BaseObserver,
 * whose onSuccess or onError hides the waiting indicator before passing on the value or message.
 */
package com.valmevik.bafwapp.ui.mainpage.presenter;

import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.mainpage.view.HomeView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(HomeView baseView) {
        super(baseView);
    }

    public void getNoReadNewsCount() {
        // 获取最新新闻、待办数量 int count
        String json = "";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        // The server's reply is an Integer count that goes to the view unchanged.
        addDisposable(apiServer.getNoReadNewsCount(), new BaseObserver<Integer>(baseView) {
            @Override
            public void onSuccess(Integer count) {
                baseView.hideWaiting();
                baseView.onGetNoReadNewsCountSucc(count);
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.onGetNoReadNewsCountError(msg);
            }
        });
    }

    public void getInitInfo() {
        // 首页获取用户初始化信息接口 userInfo
        String json = "";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        // The init info arrives as an untyped String-to-Object map and is handed to the view as
        // is, so the view must know the keys and value types it reads.
        addDisposable(apiServer.getInitInfo(), new BaseObserver<Map<String, Object>>(baseView) {
            @Override
            public void onSuccess(Map<String,Object> userInfo) {
                baseView.hideWaiting();
                baseView.onGetInitInfoSucc(userInfo);
            }

            @Override
            public void onError(String msg) {
                // A failure here only clears the waiting indicator; HomeView has no error callback
                // for init info.
                baseView.hideWaiting();
            }
        });
    }

}
