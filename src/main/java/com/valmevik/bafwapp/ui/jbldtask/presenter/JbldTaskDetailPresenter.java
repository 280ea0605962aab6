/*
 * Sends the requests for a task detail screen: a multipart upload of picked images with extra form
 * fields, and two JSON posts that accept a task or submit feedback. Upload results go directly to
 * the caller's RetrofitCallback. The two JSON calls report through the view instead: showWaiting
 * before sending, hideWaiting on either outcome, then a success hook or showError.
 */
package com.valmevik.bafwapp.ui.jbldtask.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.valmevik.bafwapp.api.file.FileRequestBody;
import com.valmevik.bafwapp.api.file.RetrofitCallback;
import com.valmevik.bafwapp.base.BaseObserver;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.model.UploadModel;
import com.valmevik.bafwapp.ui.jbldtask.view.JbldTaskDetailView;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class JbldTaskDetailPresenter extends BasePresenter<JbldTaskDetailView> {
    public JbldTaskDetailPresenter(JbldTaskDetailView baseView) {
        super(baseView);
    }

    /**
     * 上传图片
     *
     * @param callback
     */
    public void uploadImages(List<LocalMedia> localMediaList, Map<String, String> reqs, RetrofitCallback<UploadModel> callback) {

        // Each image becomes one part named "uploadFile". Its path is getAndroidQToPath on Android
        // Q and later; otherwise it is the compressed path if compression succeeded, or the
        // original path.
        List<MultipartBody.Part> partList = new ArrayList<>(localMediaList.size());
        Iterator<LocalMedia> iterator = localMediaList.iterator();
        while (iterator.hasNext()) {
            LocalMedia media = iterator.next();
            String mimeType = media.getMimeType();
            String path;
            if (SdkVersionUtils.checkedAndroid_Q()) {
                path = media.getAndroidQToPath();
            } else {
                if (media.isCompressed()) { //压缩成功
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
            }
            Log.i("JbldTaskDetailFragment", "最后路径：" + path);
            // The filename is the last path segment, so "/a/b/c.jpg" gives "c.jpg". A path with no
            // slash gives lastIndexOf -1, and substring(0) returns the whole path.
            String name = path.substring(path.lastIndexOf("/") + 1);
            File file = new File(path);
            // The content type comes from the media item's own MIME type.
            RequestBody imageBody = RequestBody.create(MediaType.parse(mimeType), file);
            // The same callback is passed to each part's FileRequestBody and to the final enqueue.
            MultipartBody.Part fileName = MultipartBody.Part.createFormData("uploadFile", name, new FileRequestBody(imageBody, callback, file));
            partList.add(fileName);
        }

        //围观reqs添加参数
        for (Map.Entry<String, String> entry : reqs.entrySet()) {
            partList.add(MultipartBody.Part.createFormData(entry.getKey(), entry.getValue()));
        }

        // enqueue is asynchronous, and the outcome is delivered only through callback.
        apiServer.uploadFilesWithParts(partList).enqueue(callback);
    }

    private String getMimeType(String filenameWithPath) {
        // The type is looked up from the filename's extension using the JDK's file name map. When
        // no type is known, the method falls back to application/octet-stream.
        String type = URLConnection.getFileNameMap().getContentTypeFor(filenameWithPath);
        String mimetype = type;
        if (mimetype == null) {
            mimetype = "application/octet-stream";
        }


        return mimetype;
    }

    /**
     * 接受任务
     */
    public void acceptTask(Map<String,Object> paramMap) {
        baseView.showWaiting();
        //创建json字符串
        Gson gson = new Gson();
        // The whole map is serialized by Gson and posted as a UTF-8 JSON body.
        String json = gson.toJson(paramMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.acceptJbldTask(body), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject response) {
                baseView.hideWaiting();
                baseView.onAcceptSucc();


            }

            @Override
            public void onError(String msg) {
                // hideWaiting is called on both paths, so the waiting indicator shown above is
                // always cleared.
                baseView.hideWaiting();
                baseView.showError(msg);
            }
        });

    }

    /**
     * 提交任务反馈
     */
    public void submitFeedback(Map<String, Object> infoMap) {
        baseView.showWaiting();
        //创建json字符串
        Gson gson = new Gson();
        // Same pattern as acceptTask, with a different endpoint and the onSubmitSucc hook.
        String json = gson.toJson(infoMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.jbldTaskFeedback(body), new BaseObserver<JSONObject>(baseView) {
            @Override
            public void onSuccess(JSONObject response) {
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
