package com.valmevik.bafwapp.ui.clock.model;

import java.util.Date;

/**
 * 考勤打卡记录
 */
public class AttendanceModel {
    private Integer id;
    private Date clockintime;
    private Date clockouttime;
    private Integer clockmonth;
    private Integer clockday;

    public Integer getId() {
        return id;
    }

    public Date getClockintime() {
        return clockintime;
    }

    public Date getClockouttime() {
        return clockouttime;
    }

    public Integer getClockmonth() {
        return clockmonth;
    }

    public Integer getClockday() {
        return clockday;
    }
}
