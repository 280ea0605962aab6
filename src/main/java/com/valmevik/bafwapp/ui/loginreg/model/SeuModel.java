/*
 * Holds one unit list entry as a plain pair of id and name strings, read and written only through
 * its getters and setters.
 */
package com.valmevik.bafwapp.ui.loginreg.model;

/**
 * 单位列表的model
 */
public class SeuModel {
    private String seunitid;
    private String seunitname;

    public String getSeunitid() {
        return seunitid;
    }

    public void setSeunitid(String seunitid) {
        this.seunitid = seunitid;
    }

    public String getSeunitname() {
        return seunitname;
    }

    public void setSeunitname(String seunitname) {
        this.seunitname = seunitname;
    }
}
