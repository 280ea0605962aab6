/*
 * Drives the sign-in flow with three calls: validating guard information, a plain JSON sign-in,
 * and a comparison sign-in. The comparison sign-in uploads a JPEG together with the activity and
 * cid fields as a multipart request. The first two calls go through addDisposable, use the waiting
 * indicator and report to DoSignView. compareSign calls no view method and leaves the outcome to
 * the RetrofitCallback that the caller passes in.
 */
package com.valmevik.bafwapp.ui.largeactivity.presenter;

import com.google.gson.Gson;
import com.valmevik.bafwapp.api.file.FileRequestBody;
import com.valmevik.bafwapp.api.file.RetrofitCallback;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.ui.largeactivity.view.DoSignView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class DoSignPresenter extends BasePresenter<DoSignView> {
    public DoSignPresenter(DoSignView baseView) {
        super(baseView);
    }

    //验证保安信息
    public void validateGuard(Map<String, String> param) {
        baseView.showWaiting();

        Gson gson = new Gson();
        String jsonObject = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        addDisposable(apiServer.validateGuard(requestBody), new BaseObserver<Map<String, String>>(baseView) {
            @Override
            public void onSuccess(Map<String, String> data) {
                baseView.hideWaiting();
                baseView.onValidateGuardSucc(data);
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

    //正常签到
    public void normalSign(Map<String, String> param) {
        baseView.showWaiting();

        Gson gson = new Gson();
        String jsonObject = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        // The response body is read as a JSONObject but never used. The view learns only that the
        // sign-in succeeded.
        addDisposable(apiServer.normalSign(requestBody), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject data) {
                baseView.hideWaiting();
                baseView.onNormalSignSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }

    //比对签到
    public void compareSign(Map<String, String> param, RetrofitCallback<JSONObject> callback) {
        // All three values come from the caller's map. If photopath is missing, new File receives
        // null and throws a NullPointerException.
        String photoPath = param.get("photopath");
        String activityid = param.get("activityid");
        String cid = param.get("cid");

        //Image part
        List<MultipartBody.Part> parts = new ArrayList<>();

        // 图片路径
        File file = new File(photoPath);
        // The upload name is the text after the last slash, so /sdcard/pic/face.jpg gives
        // face.jpg. A path with no slash makes lastIndexOf return -1, so the whole path is used.
        String fileName=photoPath.substring(photoPath.lastIndexOf("/")+1);

        // 创建 RequestBody，用于封装 上传文件
        RequestBody fileBody=RequestBody.create(MediaType.parse("image/jpeg"),file);

        //创建 MultipartBody ，用于监听进度
        MultipartBody.Part partFile=MultipartBody.Part.createFormData("uploadFile",fileName,new FileRequestBody(fileBody,callback,file));

        //添加文件 Part
        parts.add(partFile);

        //活动ID
        parts.add(MultipartBody.Part.createFormData("activityid", activityid));
        // cid is added as a plain form field next to activityid, after the file part.
        parts.add(MultipartBody.Part.createFormData("cid", cid));

        // enqueue sends the request asynchronously. The same callback that was given to
        // FileRequestBody also receives the final response or failure.
        apiServer.compareSign(parts).enqueue(callback);
    }
}
