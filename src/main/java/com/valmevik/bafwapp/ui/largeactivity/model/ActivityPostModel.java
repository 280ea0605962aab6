/*
 * Carries one record: an activity link, a code, a name, two status strings and a list of
 * ActivityGroupModel entries. All of these are set and read directly through getters and setters
 * with no checks. Unlike ActivityModel, it does not implement Serializable.
 */
package com.valmevik.bafwapp.ui.largeactivity.model;

import java.util.List;

public class ActivityPostModel {
    private String activityid;
    /**
     * A boxed Integer, unlike the String ids beside it, so it may be null and must not be unboxed
     * while unset.
     */
    private Integer opid;
    private String postcode;
    private String postname;
    private String status;
    private String datafilestatus;
    /**
     * The getter returns this same list reference, so callers share it and can modify it.
     */
    private List<ActivityGroupModel> groups;

    public Integer getOpid() {
        return opid;
    }

    public void setOpid(Integer opid) {
        this.opid = opid;
    }

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getPostname() {
        return postname;
    }

    public void setPostname(String postname) {
        this.postname = postname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDatafilestatus() {
        return datafilestatus;
    }

    public void setDatafilestatus(String datafilestatus) {
        this.datafilestatus = datafilestatus;
    }

    public List<ActivityGroupModel> getGroups() {
        return groups;
    }

    public void setGroups(List<ActivityGroupModel> groups) {
        this.groups = groups;
    }
}
