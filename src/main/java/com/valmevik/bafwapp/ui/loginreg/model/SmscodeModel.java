package com.valmevik.bafwapp.ui.loginreg.model;

/**
 * 短信验证码的时间戳与校验值
 */
public class SmscodeModel {

    private String tamp;
    private String hash;

    public String getTamp() {
        return tamp;
    }

    public String getHash() {
        return hash;
    }
}
