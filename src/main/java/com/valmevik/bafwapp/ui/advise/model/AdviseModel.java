package com.valmevik.bafwapp.ui.advise.model;

import java.util.Date;

/**
 * 投诉建议
 */
public class AdviseModel {
    private String content;
    private String manageunitid;
    private String manageunitname;
    private Date createtime;

    public String getContent() {
        return content;
    }

    public String getManageunitid() {
        return manageunitid;
    }

    public String getManageunitname() {
        return manageunitname;
    }

    public Date getCreatetime() {
        return createtime;
    }
}
