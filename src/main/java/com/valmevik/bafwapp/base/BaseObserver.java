/*
 * Observer base that turns any stream failure into one readable message. When built with
 * isShowDialog, it shows the view's loading dialog on start and hides it on error or completion.
 * onError(Throwable) maps the failure to a BaseException and passes only its message to the
 * subclass's onError(String).
 */
package com.valmevik.bafwapp.base;

import com.google.gson.JsonParseException;
import com.valmevik.bafwapp.api.BaseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 基础的Observer , 继承该类 ,回调方法中的错误信息已经被处理过了,直接使用即可 ,如果有需求,可以自行修改部分处理逻辑
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    protected BaseView view;
    /**
     * Stays false with the one-argument constructor, so no loading dialog is shown.
     */
    private boolean isShowDialog;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    public BaseObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        if (view != null && isShowDialog) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
        BaseException baseException;
        // Mapping by type: HTTP 401 gives 1006, other HTTP errors 1002, connect or unknown-host
        // failures 1003, interrupted IO such as socket timeouts 1004, JSON or parse failures 1001,
        // anything else 1005. For example, an HTTP 500 becomes "网络问题" with 1002.
        if (e != null) {
            if (e instanceof BaseException) {
                baseException = (BaseException) e;
            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                if(httpException.code()==401) {//未授权
                    baseException = new BaseException("未授权", e, 1006);
                }else{
                    baseException = new BaseException("网络问题", e, 1002);
                }
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                baseException = new BaseException("连接错误", e, 1003);
            } else if (e instanceof InterruptedIOException) {
                baseException = new BaseException("连接超时", e, 1004);
            } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
                baseException = new BaseException("解析数据失败", e, 1001);
            } else {
                baseException = new BaseException("未知错误", e, 1005);
            }
        } else {
            baseException = new BaseException("未知错误", e, 1005);
        }

        // Only the message reaches the subclass; the numeric code is dropped here.
        onError(baseException.getErrorMsg());
    }

    @Override
    public void onComplete() {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String reason);
}
