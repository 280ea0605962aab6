package com.valmevik.bafwapp.ui.loginreg.model;

/**
 * 登录结果：令牌与用户信息
 */
public class TokenModel {

    private int userid;
    private String idcard;
    private String username;
    private String usertype;
    private String unitid;
    private String unitname;
    private String mobile;
    private String telecomstatus;
    private String addresscode;
    private String address;
    private String addrstreetcode;
    private String addrstreet;
    private String addressdetail;
    private String bankcardno;
    private String token;
    private long expiration;
    private String status;

    public int getUserid() {
        return userid;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getUnitid() {
        return unitid;
    }

    public String getUnitname() {
        return unitname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTelecomstatus() {
        return telecomstatus;
    }

    public String getAddresscode() {
        return addresscode;
    }

    public String getAddress() {
        return address;
    }

    public String getAddrstreetcode() {
        return addrstreetcode;
    }

    public String getAddrstreet() {
        return addrstreet;
    }

    public String getAddressdetail() {
        return addressdetail;
    }

    public String getBankcardno() {
        return bankcardno;
    }

    public String getToken() {
        return token;
    }

    public long getExpiration() {
        return expiration;
    }

    public String getStatus() {
        return status;
    }
}
