package com.valmevik.bafwapp.ui.query.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.cert.model.TraininfoModel;
import com.valmevik.bafwapp.ui.query.view.TrainInfolistView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 某个保安员的培训考试记录，按 cid 查询
 */
public class TrainInfolistPresenter extends BasePresenter<TrainInfolistView> {
    public TrainInfolistPresenter(TrainInfolistView baseView) {
        super(baseView);
    }

    //body 为 {"cid": ...}
    public void getTrainInfo(String cid) {
        Map<String, Object> bodyVal = new HashMap<>();
        bodyVal.put("cid", cid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyVal));
        addDisposable(apiServer.getTrainInfoByCid(body), new BaseObserver<List<TraininfoModel>>(baseView) {
            @Override
            public void onSuccess(List<TraininfoModel> o) {
                baseView.hideLoading();
                baseView.onGetTrainInfoSucc(o);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
