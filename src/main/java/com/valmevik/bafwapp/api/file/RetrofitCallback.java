package com.valmevik.bafwapp.api.file;

import android.util.Log;

import com.valmevik.bafwapp.api.BaseException;

import java.io.File;

import okio.Okio;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses get 2xx responses in onSuccess. Non-2xx bodies are parsed and passed to onFailure.
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            // 处理错误信息
            String errorStr = response.message();
            try {//返回的错误信息也要跟返回正确信息一样,按照Json格式返回信息  {"msg": "错误描述" }
                // A JSON error body's "msg" becomes the failure message; any other body keeps the
                // HTTP status message.
                String s = Okio.buffer(response.errorBody().source()).readUtf8();//把返回的错误信息流转换成String
                Log.e("RetrofitCallback",s);
                JSONObject jsonObject = new JSONObject(s);//把错误信息转成json 对象,取出key:msg
                errorStr = jsonObject.getString("msg");
            } catch (Exception e) {//这里需要处理异常是因为流转换成String有可能失败,Json转换有可能失败
                e.printStackTrace();
            }
            onFailure(call, new BaseException(errorStr, response.code()));//调用错误信息返回.

        }
    }

    /**
     * Does nothing by default. Override it to show upload progress.
     */
    public void onLoading(File file, long total, long progress, long curbyte) {
        // 使用进度条显示文件上传进度
    }
}
