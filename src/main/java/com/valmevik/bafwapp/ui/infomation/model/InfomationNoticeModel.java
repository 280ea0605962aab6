package com.valmevik.bafwapp.ui.infomation.model;

import java.util.Date;

/**
 * 信息通知公告（线索）
 */
public class InfomationNoticeModel {

    private Integer infonid;
    private String noticecontent;
    private Date starttime;
    private Date endtime;

    public Integer getInfonid() {
        return infonid;
    }

    public void setInfonid(Integer infonid) {
        this.infonid = infonid;
    }

    public String getNoticecontent() {
        return noticecontent;
    }

    public void setNoticecontent(String noticecontent) {
        this.noticecontent = noticecontent;
    }

    public Date getStarttime() {
        return starttime;
    }

    public void setStarttime(Date starttime) {
        this.starttime = starttime;
    }

    public Date getEndtime() {
        return endtime;
    }

    public void setEndtime(Date endtime) {
        this.endtime = endtime;
    }
}
