package com.valmevik.bafwapp.ui.cert.model;

import java.util.Date;

/**
 * 奖励处罚记录（rpType 1 奖励，2 处罚）
 */
public class SorpModel {

    private String rpType;
    private String wBypso;
    private Date rpDate;
    private String awardorgname;
    private String rpReason;
    private String rpContent;

    public String getRpType() {
        return rpType;
    }

    public String getwBypso() {
        return wBypso;
    }

    public Date getRpDate() {
        return rpDate;
    }

    public String getAwardorgname() {
        return awardorgname;
    }

    public String getRpReason() {
        return rpReason;
    }

    public String getRpContent() {
        return rpContent;
    }
}
