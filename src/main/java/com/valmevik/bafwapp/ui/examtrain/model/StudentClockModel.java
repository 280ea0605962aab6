/*
 * One attendance record for a user on one day: who it belongs to, the class, the clock-in and
 * clock-out times and their status strings, and the day stored twice, as year, month and day
 * numbers and as a Date. It is a mutable bean with no logic, and any field never set stays null.
 * TrainclockPresenter receives these records from the server and passes them to TrainclockView.
 */
package com.valmevik.bafwapp.ui.examtrain.model;

import java.util.Date;

public class StudentClockModel {
    private String opid;
    /**
     * Numeric fields are Integer, not int, so a value the server leaves out reads back as null
     * rather than zero.
     */
    private Integer userid;
    private String usercid;
    private String username;
    private String classid;
    /**
     * Clock-in and clock-out are separate fields, and nothing here checks that clock-out comes
     * after clock-in.
     */
    private Date clockintime;
    private Date clockouttime;
    /**
     * The year, month and day numbers are set apart from clockdate, and the bean never keeps the
     * two forms in step, so whoever fills it must set both.
     */
    private Integer clockyear;
    private Integer clockmonth;
    private Integer clockday;
    private Date clockdate;
    /**
     * The status values are free-form strings, and no set of allowed values is enforced here.
     */
    private String clockinstatus;
    private String clockoutstatus;

    public String getOpid() {
        return opid;
    }

    public void setOpid(String opid) {
        this.opid = opid;
    }


    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getUsercid() {
        return usercid;
    }

    public void setUsercid(String usercid) {
        this.usercid = usercid;
    }


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }


    /**
     * The stored Date object itself is returned, so a caller that mutates it also changes this
     * record.
     */
    public Date getClockintime() {
        return clockintime;
    }

    public void setClockintime(Date clockintime) {
        this.clockintime = clockintime;
    }


    public Date getClockouttime() {
        return clockouttime;
    }

    public void setClockouttime(Date clockouttime) {
        this.clockouttime = clockouttime;
    }


    public Integer getClockyear() {
        return clockyear;
    }

    public void setClockyear(Integer clockyear) {
        this.clockyear = clockyear;
    }


    public Integer getClockmonth() {
        return clockmonth;
    }

    public void setClockmonth(Integer clockmonth) {
        this.clockmonth = clockmonth;
    }


    public Integer getClockday() {
        return clockday;
    }

    public void setClockday(Integer clockday) {
        this.clockday = clockday;
    }


    public Date getClockdate() {
        return clockdate;
    }

    public void setClockdate(Date clockdate) {
        this.clockdate = clockdate;
    }


    public String getClockinstatus() {
        return clockinstatus;
    }

    public void setClockinstatus(String clockinstatus) {
        this.clockinstatus = clockinstatus;
    }


    public String getClockoutstatus() {
        return clockoutstatus;
    }

    public void setClockoutstatus(String clockoutstatus) {
        this.clockoutstatus = clockoutstatus;
    }

}
