package com.valmevik.bafwapp.api;

import java.io.IOException;

/**
 * 网络请求的异常，带错误码和错误信息
 */
public class BaseException extends IOException {

    private final String errorMsg;
    private final int errorCode;

    public BaseException(String message, int code) {
        super(message);
        this.errorMsg = message;
        this.errorCode = code;
    }

    public BaseException(String message, Throwable cause, int code) {
        super(message, cause);
        this.errorMsg = message;
        this.errorCode = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
