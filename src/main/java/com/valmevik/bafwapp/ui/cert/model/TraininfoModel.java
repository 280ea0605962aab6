package com.valmevik.bafwapp.ui.cert.model;

import java.util.Date;

/**
 * 培训考试记录
 */
public class TraininfoModel {

    private String subject;
    private String sgtname;
    private Date regdate;
    private Date examdate;
    private Integer score;

    public String getSubject() {
        return subject;
    }

    public String getSgtname() {
        return sgtname;
    }

    public Date getRegdate() {
        return regdate;
    }

    public Date getExamdate() {
        return examdate;
    }

    public Integer getScore() {
        return score;
    }
}
