/*
 * Asks the server for one month's attendance records and delivers the list to a ClockcalendarView.
 * The parameters are serialized to JSON for the request. The waiting indicator is shown before the
 * call and hidden on both success and error.
 */
package com.valmevik.bafwapp.ui.clock.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.clock.model.AttendanceModel;
import com.valmevik.bafwapp.ui.clock.view.ClockcalendarView;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClockcalendarPresenter extends BasePresenter<ClockcalendarView> {
    public ClockcalendarPresenter(ClockcalendarView baseView) {
        super(baseView);
    }

    /**
     * The params map is sent as-is, so its keys become the request's JSON fields. On failure the
     * view receives only the error message.
     */
    public void listMonthClock(Map<String,Object> params) {
        baseView.showWaiting();
        String requestData = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),requestData);
        // The observer is tied to the view so that BaseObserver can report through it, and
        // addDisposable registers the subscription with the presenter.
        addDisposable(apiServer.listMonthClock(requestBody),
                new BaseObserver<List<AttendanceModel>>(baseView) {
                    @Override
                    public void onSuccess(List<AttendanceModel> o) {
                        baseView.hideWaiting();
                        baseView.onListMonthClockSucc(o);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.hideWaiting();
                        baseView.showError(msg);
                    }
                });
    }
}
