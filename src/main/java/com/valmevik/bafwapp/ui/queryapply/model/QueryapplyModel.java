package com.valmevik.bafwapp.ui.queryapply.model;

import java.util.Date;

/**
 * 查询申请
 */
public class QueryapplyModel {
    private String querytype;
    private String content;
    private Date createtime;

    public String getQuerytype() {
        return querytype;
    }

    public String getContent() {
        return content;
    }

    public Date getCreatetime() {
        return createtime;
    }
}
