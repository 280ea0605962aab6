/*
 * Flowable counterpart of the observer base. It can show and hide the view's loading dialog around
 * the subscription, and it converts failures into BaseException messages for the subclass's
 * onError(String). BaseException failures also hand their code to the view's onErrorCode. Unlike
 * the observer, HTTP 401 gets no separate code.
 */
package com.valmevik.bafwapp.base;

import com.google.gson.JsonParseException;
import com.valmevik.bafwapp.api.BaseException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 对错误接口中的code进行处理
 */
public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {

    protected BaseView view;

    private boolean isShowDialog;

    public BaseSubscriber(BaseView view) {
        this.view = view;
    }

    public BaseSubscriber(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        // DisposableSubscriber's default onStart requests an unbounded amount, so this call is
        // what lets items flow.
        super.onStart();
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
        if (e != null) {
            // A BaseException goes to onErrorCode when a view exists, followed by the onError(String)
            // call at the end; otherwise it goes to onError exactly once.
            if (e instanceof BaseException) {
                baseException = (BaseException) e;
                if (view != null) {
                    // When the view is a BaseFragment, this shows an error toast, and the later
                    // onError(String) gives the subclass the same message.
                    view.onErrorCode(baseException.getErrorCode(), baseException.getErrorMsg());
                } else {
                    onError(baseException.getErrorMsg());
                    return;
                }
            } else if (e instanceof HttpException) {
                // Type mapping: any HTTP error gives 1002, connect or unknown-host failures 1003,
                // interrupted IO including timeouts 1004, JSON or parse failures 1001, else 1005.
                // These codes never reach the view; only their messages reach onError.
                baseException = new BaseException("网络问题", e, 1002);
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
