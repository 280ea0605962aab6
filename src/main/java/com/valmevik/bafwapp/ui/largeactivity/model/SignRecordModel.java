/*
 * Holds one sign record as a mutable bean: ids, a name, dates, several status strings, and post
 * and group details. Each value is stored and returned directly, with no validation or conversion.
 * Unlike ActivityModel it is not Serializable, and it serves as the row type of the paged result
 * in SignRecordResultModel.
 */
package com.valmevik.bafwapp.ui.largeactivity.model;

import java.util.Date;

public class SignRecordModel {
    private String activityid;
    private String cid;
    private String pname;
    private String soid;
    private String sscid;
    /**
     * signdate and signtime are separate Date fields; nothing here derives one from the other or
     * checks that they agree, and both getters return the stored object rather than a copy.
     */
    private Date signdate;
    private Date signtime;
    /**
     * issign, datafilestatus and isborrow are plain strings, so callers compare text; no allowed
     * values are enforced here.
     */
    private String issign;
    private String datafilestatus;
    private String isborrow;
    /**
     * Post and group each have an id and a name that are set separately, so they can fall out of
     * step if only one is updated.
     */
    private String postId;
    private String postname;
    private String groupId;
    private String groupname;
    /**
     * These two flags share their names and String type with ActivityModel, but no code here
     * copies values between the two classes.
     */
    private String isGleader;
    private String isManager;

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getSoid() {
        return soid;
    }

    public void setSoid(String soid) {
        this.soid = soid;
    }

    public String getSscid() {
        return sscid;
    }

    public void setSscid(String sscid) {
        this.sscid = sscid;
    }

    public Date getSigndate() {
        return signdate;
    }

    public void setSigndate(Date signdate) {
        this.signdate = signdate;
    }

    public Date getSigntime() {
        return signtime;
    }

    public void setSigntime(Date signtime) {
        this.signtime = signtime;
    }

    public String getIssign() {
        return issign;
    }

    public void setIssign(String issign) {
        this.issign = issign;
    }

    public String getDatafilestatus() {
        return datafilestatus;
    }

    public void setDatafilestatus(String datafilestatus) {
        this.datafilestatus = datafilestatus;
    }

    public String getIsborrow() {
        return isborrow;
    }

    public void setIsborrow(String isborrow) {
        this.isborrow = isborrow;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostname() {
        return postname;
    }

    public void setPostname(String postname) {
        this.postname = postname;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getIsGleader() {
        return isGleader;
    }

    public void setIsGleader(String isGleader) {
        this.isGleader = isGleader;
    }

    public String getIsManager() {
        return isManager;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }
}
