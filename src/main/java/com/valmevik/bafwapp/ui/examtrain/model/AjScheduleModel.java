package com.valmevik.bafwapp.ui.examtrain.model;

import java.util.Date;

/**
 * 安检、巡检课程
 */
public class AjScheduleModel {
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
