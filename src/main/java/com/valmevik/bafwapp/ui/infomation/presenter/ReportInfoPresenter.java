/*
 * Reports information to the server in two steps that the caller runs separately: uploadImages
 * sends picked media files plus form fields as one multipart request, and submitInfomation posts a
 * map as JSON. The upload's progress and result reach only the caller's RetrofitCallback, while
 * the submission drives the attached view's waiting indicator and its success or error methods.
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
import com.valmevik.bafwapp.ui.infomation.view.ReportInfoView;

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
 * @description 上报安监快信
 */
public class ReportInfoPresenter extends BasePresenter<ReportInfoView> {

    public ReportInfoPresenter(ReportInfoView view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public void uploadImages(List<LocalMedia> filePaths,Map<String, String> params, RetrofitCallback<UploadModel> callback) {
        // 构建请求参数
        List<MultipartBody.Part> parts = new ArrayList<>(filePaths.size());
        // An empty media list still sends a request, carrying only the params fields; null lists
        // or maps throw before anything is sent.
        for (LocalMedia localMedia:filePaths) {
            String mime = localMedia.getMimeType();
            String path;
            if (SdkVersionUtils.checkedAndroid_Q()) {
                path = localMedia.getAndroidQToPath();
            } else {
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                } else {
                    path = localMedia.getPath();
                }
            }
            Log.i("ReportInfoFragment", "最后路径：" + path);
            // The part's file name is everything after the last slash, or the whole path when it
            // has none.
            String name = path.substring(path.lastIndexOf("/") + 1);
            File file = new File(path);
            // If mime cannot be parsed, MediaType.parse returns null and the part is sent without
            // a content type.
            RequestBody requestFile = RequestBody.create(MediaType.parse(mime), file);
            RequestBody requestBody = new FileRequestBody(requestFile, callback,file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", name, requestBody);
            parts.add(part);
        }
        // 添加其他非文件的请求参数
        for (Map.Entry<String, String> entry : params.entrySet()) {
            parts.add(MultipartBody.Part.createFormData(entry.getKey(), entry.getValue() ));
        }
        // mime 的类型可以是 image/jpeg 或者 application/octet-stream，也可以是 image/png，但是不能乱写
        Call<UploadModel> call = apiServer.uploadFilesWithParts(parts);
        call.enqueue(callback);
    }

    /**
     * 通过图片路径获取图片的MimeType
     */
    @SuppressWarnings("unchecked")
    private String getMimeType(String filename) {
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String contentType = filenameMap.getContentTypeFor(filename);
        // A file name whose extension the JDK map does not know falls back to the generic binary
        // type.
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }

    @SuppressWarnings("unchecked")
    public void submitInfomation(Map<String, Object> infoMap) {
        baseView.showWaiting();
        Gson gson = new Gson();
        // Values serialize by their runtime type, so a map holding "a" to "x" and "n" to 3 becomes
        // {"a":"x","n":3}.
        String jsonString = gson.toJson(infoMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        addDisposable(apiServer.submitInfomation(body), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject result) {
                baseView.hideWaiting();
                // The waiting indicator is hidden before success or error is reported, so it never
                // stays open after the response.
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
