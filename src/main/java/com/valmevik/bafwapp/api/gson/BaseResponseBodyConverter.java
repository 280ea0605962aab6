/*
 * Parses a response body as a JSON envelope with a numeric "code". Any code other than 200 becomes
 * a BaseException carrying "msg". Otherwise the Gson adapter reads "data", or the whole body when
 * "data" is missing or empty.
 */
package com.valmevik.bafwapp.api.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.valmevik.bafwapp.api.BaseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 自定义Response的Gson解析
 */

public class BaseResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    BaseResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public  T convert(ResponseBody value) throws IOException {
        String response = Okio.buffer(value.source()).readUtf8();

        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing or non-numeric "code" throws JSONException, like malformed JSON does, and
            // becomes error 1001.
            int code = jsonObject.getInt("code");
            if (code != 200) {
                String msg = jsonObject.getString("msg");
                msg = "".equals(msg)?"未知错误":msg;
                throw new BaseException(msg, code);
            }


            if (jsonObject.has("data")) {
                // getString also returns the text of a nested object, so
                // {"code":200,"data":{"id":1}} hands {"id":1} to the adapter; a JSON null reads as
                // "null" and falls back to the full body.
                String data = jsonObject.getString("data");

                if ("".equals(data) || data == null || "null".equals(data)) {
                    return adapter.fromJson(response);
                }
                return adapter.fromJson(data);
            } else {
                return adapter.fromJson(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BaseException("解析数据失败", 1001);
        }finally {
            // Runs on success and on both throwing paths.
            value.close();
        }

    }
}
