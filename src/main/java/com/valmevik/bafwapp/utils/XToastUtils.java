package com.valmevik.bafwapp.utils;

import android.widget.Toast;

import com.valmevik.bafwapp.AppApplication;

/**
 * 消息提示
 */
public final class XToastUtils {

    private XToastUtils() {
    }

    public static void toast(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    public static void toast(String message, int duration) {
        Toast.makeText(AppApplication.getContext(), message, duration).show();
    }

    public static void error(String message) {
        toast(message);
    }

    public static void warning(String message) {
        toast(message);
    }

    public static void info(String message) {
        toast(message);
    }
}
