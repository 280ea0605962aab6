/*
 * Holds one element of the sscinfos list on ActivityModel: a flat set of strings plus one Integer
 * count, each read and written directly through its getter and setter. Implementing Serializable
 * lets an ActivityModel that contains these entries be serialized. Like ActivityModel, it relies
 * on a computed serialVersionUID, so changing its fields changes the serialized form.
 */
package com.valmevik.bafwapp.ui.largeactivity.model;

import java.io.Serializable;

public class ActivitySscinfoModel implements Serializable {
    /**
     * Stored independently; nothing checks that it matches the aid of the ActivityModel holding
     * this entry.
     */
    private String activityid;
    private String sscid;
    private String sscname;
    private String managerPname;
    private String managerDuty;
    private String managerTel;
    /**
     * Boxed, so it defaults to null; it is not range-checked.
     */
    private Integer guardcount;
    private String memo;

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getSscid() {
        return sscid;
    }

    public void setSscid(String sscid) {
        this.sscid = sscid;
    }

    public String getSscname() {
        return sscname;
    }

    public void setSscname(String sscname) {
        this.sscname = sscname;
    }

    public String getManagerPname() {
        return managerPname;
    }

    public void setManagerPname(String managerPname) {
        this.managerPname = managerPname;
    }

    public String getManagerDuty() {
        return managerDuty;
    }

    public void setManagerDuty(String managerDuty) {
        this.managerDuty = managerDuty;
    }

    public String getManagerTel() {
        return managerTel;
    }

    public void setManagerTel(String managerTel) {
        this.managerTel = managerTel;
    }

    public Integer getGuardcount() {
        return guardcount;
    }

    public void setGuardcount(Integer guardcount) {
        this.guardcount = guardcount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
