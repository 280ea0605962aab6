package com.valmevik.bafwapp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.xuexiang.xui.XUI;

import org.apache.commons.lang3.StringUtils;

/**
 * 应用入口
 */
public class AppApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        XUI.init(this);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 登录是否有效：有token且未过期
     */
    public static boolean loginValidate() {
        SharedPreferences sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return !StringUtils.isEmpty(sp.getString("token", ""))
                && sp.getLong("expiration", 0) >= System.currentTimeMillis();
    }
}
