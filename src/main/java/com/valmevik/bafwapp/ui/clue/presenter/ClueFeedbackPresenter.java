/*
 * Sends clue feedback to the server. uploadImages posts the picked media files and some extra form
 * fields as one multipart request, and reports to the caller's RetrofitCallback. submitFeedback
 * posts a map as a JSON body and reports waiting, success and error to the attached
 * ClueFeedbackView.
 */
package com.valmevik.bafwapp.ui.clue.presenter;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.valmevik.bafwapp.api.file.FileRequestBody;
import com.valmevik.bafwapp.api.file.RetrofitCallback;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.UploadModel;
import com.valmevik.bafwapp.ui.clue.view.ClueFeedbackView;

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

/**
 * 线索管理
 */
public class ClueFeedbackPresenter extends BasePresenter<ClueFeedbackView> {

    public ClueFeedbackPresenter(ClueFeedbackView basView){
        super(basView);
    }

    /**
     * 上传批量文件
     */
    public void uploadImages(List<LocalMedia> selectFilesList, Map<String, String> params, RetrofitCallback<UploadModel> callback) {
        // 创建 RequestBody，用于封装构建RequestBody
        List<MultipartBody.Part> parts = new ArrayList<>(selectFilesList.size());
        // Each picked item becomes one part under the field name uploadFile. On Android Q and up
        // its path comes from getAndroidQToPath; below that it is the compressed path when the
        // item was compressed, else the original path.
        for (LocalMedia otherFile : selectFilesList) {
            String mimeType = otherFile.getMimeType();
            String filePath;
            if (SdkVersionUtils.checkedAndroid_Q()) {
                filePath = otherFile.getAndroidQToPath();
            } else {
                if (otherFile.isCompressed()) {
                    filePath = otherFile.getCompressPath();
                } else {
                    filePath = otherFile.getPath();
                }
            }
            // Keeps the text after the last slash, so /sdcard/DCIM/a.jpg gives a.jpg; with no
            // slash lastIndexOf returns -1 and the whole path is kept.
            String filename = filePath.substring(filePath.lastIndexOf("/") + 1);
            File mImgFile = new File(filePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), mImgFile);
            // FileRequestBody gets the same callback and file, so one callback is shared by every
            // file part and by the call itself.
            parts.add(MultipartBody.Part.createFormData("uploadFile", filename, new FileRequestBody(fileBody, callback, mImgFile)));
        }
        // Plain form fields come after all file parts, in the map's iteration order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            parts.add(MultipartBody.Part.createFormData(entry.getKey(), entry.getValue()));
        }
        // Retrofit's enqueue runs the request asynchronously and reports the outcome to callback.
        apiServer.uploadFilesWithParts(parts).enqueue(callback);
    }

    private String getMimeType(String filePath) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(filePath);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * 提交个人反馈信息
     */
    public void submitFeedback(Map<String, Object> info){
        // The waiting indicator shown here is hidden again in both onSuccess and onError.
        baseView.showWaiting();
        String jsongson = new Gson().toJson(info);
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsongson);
        addDisposable(apiServer.submitFeedback(params), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject data) {
                baseView.hideWaiting();
                baseView.onSubmitSucc();
            }

            @Override
            public void onError(String error) {
                baseView.hideWaiting();
                baseView.showError(error);
            }
        });
    }

}
