package com.valmevik.bafwapp.ui.largeactivity.model;

import java.util.Date;

/**
 * 检查记录
 */
public class CheckRecordModel {
    private String pname;
    private String cid;
    private String checkresult;
    private Date checktime;

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCheckresult() {
        return checkresult;
    }

    public void setCheckresult(String checkresult) {
        this.checkresult = checkresult;
    }

    public Date getChecktime() {
        return checktime;
    }

    public void setChecktime(Date checktime) {
        this.checktime = checktime;
    }
}
