/*
 * Sends attendance requests for a ClockView and hands the results back to it. The JSON calls
 * (today's record, plain clock-in and clock-out) are registered through addDisposable with a
 * BaseObserver. The observer hides the indicator shown before the call, then passes the
 * AttendanceModel or the error message to the view. The photo calls build a multipart image upload
 * and enqueue the Retrofit call directly with the caller's RetrofitCallback. They show no
 * indicator, so the caller must handle both progress and the result through that callback.
 */
package com.valmevik.bafwapp.ui.clock.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.api.file.FileRequestBody;
import com.valmevik.bafwapp.api.file.RetrofitCallback;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.clock.model.AttendanceModel;
import com.valmevik.bafwapp.ui.clock.view.ClockView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ClockPresenter extends BasePresenter<ClockView> {

    public ClockPresenter(ClockView baseView) {
        super(baseView);
    }

    /**
     * Unlike clockIn and clockOut, this uses the loading indicator rather than the waiting one;
     * both outcomes hide it before notifying the view.
     */
    public void getTodayClock() {
        baseView.showLoading();
        // The body is an empty string sent with the JSON media type, so the request carries no
        // parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        addDisposable(apiServer.getTodayClock(requestBody),
                new BaseObserver<AttendanceModel>(baseView) {
                    @Override
                    public void onSuccess(AttendanceModel o) {
                        baseView.hideLoading();
                        baseView.onGetTodayClockSucc(o);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.hideLoading();
                        baseView.showError(msg);
                    }
                });
    }

    public void clockIn() {
        baseView.showWaiting();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        addDisposable(apiServer.clockIn(requestBody),
                new BaseObserver<AttendanceModel>(baseView) {
                    @Override
                    public void onSuccess(AttendanceModel o) {
                        baseView.hideWaiting();
                        baseView.onClockinSucc(o);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.hideWaiting();
                        baseView.showError(msg);
                    }
                });
    }

    /**
     * The file name is the text after the last '/', so "/sdcard/DCIM/a.jpg" gives "a.jpg". A path
     * with no '/' gives lastIndexOf -1, so substring(0) keeps the whole path.
     */
    public void photoclockIn(String filePath, RetrofitCallback<AttendanceModel> callback) {
        List<MultipartBody.Part> list = new ArrayList<>();
        File file = new File(filePath);
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The same callback is handed to the FileRequestBody wrapper here and to enqueue below.
        list.add(MultipartBody.Part.createFormData("uploadFile", fileName, new FileRequestBody(requestBody, callback, file)));
        // The Call is enqueued asynchronously and is not passed to addDisposable, so it is not
        // held with the presenter's disposables.
        apiServer.photoclockIn(list).enqueue(callback);
    }

    public void clockOut(Map<String,Object> params) {
        baseView.showWaiting();
        // A new Gson serializes the whole map, so every entry becomes a top-level JSON field.
        String requestData = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestData);
        addDisposable(apiServer.clockOut(requestBody),
                new BaseObserver<AttendanceModel>(baseView) {
                    @Override
                    public void onSuccess(AttendanceModel o) {
                        baseView.hideWaiting();
                        baseView.onClockoutSucc(o);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.hideWaiting();
                        baseView.showError(msg);
                    }
                });
    }

    public void photoclockOut(Map<String, String> params, RetrofitCallback<AttendanceModel> callback) {
        // The map must hold "photopath", because a null path makes new File throw a
        // NullPointerException.
        String filePath = params.get("photopath");
        String attendanceid = params.get("attendanceid");
        List<MultipartBody.Part> list = new ArrayList<>();
        File file = new File(filePath);
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        list.add(MultipartBody.Part.createFormData("uploadFile", fileName, new FileRequestBody(requestBody, callback, file)));
        // The attendance id goes as a plain form field after the file part, under the name
        // "attendanceid".
        list.add(MultipartBody.Part.createFormData("attendanceid", attendanceid));
        apiServer.photoclockOut(list).enqueue(callback);
    }
}
