package com.valmevik.bafwapp.ui.examtrain.model;

import java.util.Date;

/**
 * 培训班. traintype: 1 线下全日制, 2 线下按天, 3 自学, 4 线上, 5 测试.
 */
public class ClassModel {
    private String classid;
    private String subject;
    private String trainunitname;
    private int traintype;
    private String classno;
    private Date opentime;
    private Date endtime;
    /**
     * Path of the evaluation page, relative to the server address.
     */
    private String evalurl;
    /**
     * "0" when the student has not registered for the evaluation.
     */
    private String evalreg;
    /**
     * Path of the quarterly online exam page, relative to the server address.
     */
    private String quarterevalurl;

    public String getClassid() {
        return classid;
    }

    public String getSubject() {
        return subject;
    }

    public String getTrainunitname() {
        return trainunitname;
    }

    public int getTraintype() {
        return traintype;
    }

    public String getClassno() {
        return classno;
    }

    public Date getOpentime() {
        return opentime;
    }

    public Date getEndtime() {
        return endtime;
    }

    public String getEvalurl() {
        return evalurl;
    }

    public String getEvalreg() {
        return evalreg;
    }

    public String getQuarterevalurl() {
        return quarterevalurl;
    }
}
