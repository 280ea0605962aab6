/*
 * Sends two independent requests for the detail view: uploadImages posts picked media files plus
 * extra form fields as one multipart request, and submitFeedback posts a map as a JSON body.
 * Upload progress and outcome reach only the caller's RetrofitCallback, while submitFeedback
 * drives the attached view's waiting indicator and its success or error methods.
 */
package com.valmevik.bafwapp.ui.infomation.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.valmevik.bafwapp.api.file.FileRequestBody;
import com.valmevik.bafwapp.api.file.RetrofitCallback;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.UploadModel;
import com.valmevik.bafwapp.ui.infomation.view.DispatchInfoDetailView;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * @description 消息
 */
public class DispatchInfoDetailPresenter extends BasePresenter<DispatchInfoDetailView> {

    public DispatchInfoDetailPresenter(DispatchInfoDetailView view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public void uploadImages(List<LocalMedia> filePaths,Map<String, String> params, RetrofitCallback<UploadModel> callback) {
        // 构建请求参数
        List<MultipartBody.Part> parts = new ArrayList<>(filePaths.size());
        for (LocalMedia localMedia:filePaths) {
            String mime = localMedia.getMimeType();
            String path;
            // On Android Q and later the path from getAndroidQToPath is used whether or not the
            // media was compressed; below Q the compressed copy wins when one exists. A null path
            // throws at the substring below.
            if (SdkVersionUtils.checkedAndroid_Q()) {
                path = localMedia.getAndroidQToPath();
            } else {
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                } else {
                    path = localMedia.getPath();
                }
            }
            Log.i("DispatchInfoDetailFrag", "最后路径：" + path);
            // For "/storage/emulated/0/a.jpg" the index after the last slash yields "a.jpg"; with
            // no slash lastIndexOf gives -1, so the whole path is kept.
            String name = path.substring(path.lastIndexOf("/") + 1);
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse(mime), file);
            RequestBody requestBody = new FileRequestBody(requestFile, callback,file);
            // Every file uses the same form field name, so the server receives "uploadFile"
            // repeated once per file.
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", name, requestBody);
            parts.add(part);
        }
        // 添加其他非文件的请求参数
        for (Map.Entry<String, String> entry : params.entrySet()) {
            parts.add(MultipartBody.Part.createFormData(entry.getKey(), entry.getValue() ));
        }
        // mime 的类型可以是 image/jpeg 或者 application/octet-stream，也可以是 image/png，但是不能乱写
        Call<UploadModel> call = apiServer.uploadFilesWithParts(parts);
        // enqueue returns at once; the same callback handed to every FileRequestBody also receives
        // the final response or failure.
        call.enqueue(callback);
    }

    /**
     * 通过图片路径获取图片的MimeType
     */
    @SuppressWarnings("unchecked")
    private String getMimeType(String filename) {
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String contentType = filenameMap.getContentTypeFor(filename);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }

    @SuppressWarnings("unchecked")
    public void submitFeedback(Map<String, Object> infoMap) {
        baseView.showWaiting();
        Gson gson = new Gson();
        String jsonString = gson.toJson(infoMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        // Both branches hide the waiting indicator before notifying, so it closes whether the post
        // succeeds or fails.
        addDisposable(apiServer.dispatchFeedback(body), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject result) {
                baseView.hideWaiting();
                baseView.onSubmitSucc();
            }

            @Override
            public void onError(String msg) {
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });
    }



}
