package com.valmevik.bafwapp.ui.examtrain.model;

import java.util.Date;

/**
 * 培训日程
 */
public class ScheduleModel {
    private String schedulename;
    private String pname;
    private Date starttime;
    private Date endtime;

    public String getSchedulename() {
        return schedulename;
    }

    public String getPname() {
        return pname;
    }

    public Date getStarttime() {
        return starttime;
    }

    public Date getEndtime() {
        return endtime;
    }
}
