package com.valmevik.bafwapp.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.valmevik.bafwapp.AppApplication;
import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.api.gson.BaseConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit的单例，服务器地址取自设置 server_url，每个请求带上保存的token
 */
public class ApiRetrofit {

    private static ApiRetrofit apiRetrofit;
    private final ApiServer apiServer;

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    String token = AppApplication.getContext().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("token", "");
                    Request.Builder builder = chain.request().newBuilder();
                    if (!token.isEmpty()) {
                        builder.header("Authorization", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppApplication.getContext().getString(R.string.server_url))
                .addConverterFactory(BaseConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                // Call callbacks (uploads) on the main thread, as Retrofit does on a device, also on the JVM host
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        apiServer = retrofit.create(ApiServer.class);
    }

    public static synchronized ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            apiRetrofit = new ApiRetrofit();
        }
        return apiRetrofit;
    }

    public ApiServer getApiService() {
        return apiServer;
    }
}
