package com.valmevik.bafwapp.ui.cert.model;

import java.util.Date;

/**
 * 证件补办申请（status 0 申请中，1 补证中，2 发证，9 取消）
 */
public class CardreapplyModel {

    private Integer rid;
    private Date reapplydate;
    private String status;
    private String trainunitname;
    private String reapplyreason;

    public Integer getRid() {
        return rid;
    }

    public Date getReapplydate() {
        return reapplydate;
    }

    public String getStatus() {
        return status;
    }

    public String getTrainunitname() {
        return trainunitname;
    }

    public String getReapplyreason() {
        return reapplyreason;
    }
}
