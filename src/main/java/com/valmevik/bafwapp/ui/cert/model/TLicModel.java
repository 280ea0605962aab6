package com.valmevik.bafwapp.ui.cert.model;

import java.util.Date;

/**
 * 专业技术资格证书
 */
public class TLicModel {

    private String enterSubject;
    private String pname;
    private Integer score;
    private String cid;
    private String soid;
    private Date examDate;
    private String sgtname;

    public String getEnterSubject() {
        return enterSubject;
    }

    public String getPname() {
        return pname;
    }

    public Integer getScore() {
        return score;
    }

    public String getCid() {
        return cid;
    }

    public String getSoid() {
        return soid;
    }

    public Date getExamDate() {
        return examDate;
    }

    public String getSgtname() {
        return sgtname;
    }
}
