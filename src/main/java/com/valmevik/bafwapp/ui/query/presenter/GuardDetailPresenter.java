package com.valmevik.bafwapp.ui.query.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.query.model.EmployeeModel;
import com.valmevik.bafwapp.ui.query.view.GuardDetailView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 本单位保安员档案，按 personid 查询
 */
public class GuardDetailPresenter extends BasePresenter<GuardDetailView> {
    public GuardDetailPresenter(GuardDetailView baseView) {
        super(baseView);
    }

    //body 为 {"personid": ...}
    public void getGuardDetail(Map<String, Object> bodyVal) {
        baseView.showLoading();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyVal));
        addDisposable(apiServer.getGuardDetail(body), new BaseObserver<EmployeeModel>(baseView) {
            @Override
            public void onSuccess(EmployeeModel o) {
                baseView.hideLoading();
                baseView.onGetGuardDetailSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
