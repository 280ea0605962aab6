/*
 * Holds one service point's details as a mutable JavaBean. Each field has a plain getter and
 * setter, nothing is validated, and every field starts as null.
 */
package com.valmevik.bafwapp.ui.query.model;

public class SpointInfoModel {

    private String spid;

    /**
     * sscid and sscname are separate fields, as are suid and suname, and manageunitid and
     * manageunitname. The class never derives a name from its id, so each pair must be set
     * together to stay consistent.
     */
    private String sscid;

    private String sscname;

    private String suid;

    private String spname;

    //联系人
    private String spLinkp;

    //联系方式
    private String spLinktel;

    //服务地址
    private String spAddress;

    //服务说明
    private String spDesc;

    //状态
    private String spStatus;

    //管理单位编号
    private String manageunitid;

    //管理单位名称
    private String manageunitname;

    private String suname;

    //保安员数量
    private Integer guardcount;

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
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

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getSpname() {
        return spname;
    }

    public void setSpname(String spname) {
        this.spname = spname;
    }

    public String getSpLinkp() {
        return spLinkp;
    }

    public void setSpLinkp(String spLinkp) {
        this.spLinkp = spLinkp;
    }

    public String getSpLinktel() {
        return spLinktel;
    }

    public void setSpLinktel(String spLinktel) {
        this.spLinktel = spLinktel;
    }

    public String getSpAddress() {
        return spAddress;
    }

    public void setSpAddress(String spAddress) {
        this.spAddress = spAddress;
    }

    public String getSpDesc() {
        return spDesc;
    }

    public void setSpDesc(String spDesc) {
        this.spDesc = spDesc;
    }

    public String getSpStatus() {
        return spStatus;
    }

    /**
     * Accepts any String, including null. No set of allowed status values is enforced here.
     */
    public void setSpStatus(String spStatus) {
        this.spStatus = spStatus;
    }

    public String getManageunitid() {
        return manageunitid;
    }

    public void setManageunitid(String manageunitid) {
        this.manageunitid = manageunitid;
    }

    public String getManageunitname() {
        return manageunitname;
    }

    public void setManageunitname(String manageunitname) {
        this.manageunitname = manageunitname;
    }

    public String getSuname() {
        return suname;
    }

    public void setSuname(String suname) {
        this.suname = suname;
    }

    /**
     * guardcount is a boxed Integer left null when unset. Unboxing it, for example by adding it to
     * an int total, throws NullPointerException, and the class does not compute it from any other
     * field.
     */
    public Integer getGuardcount() {
        return guardcount;
    }

    public void setGuardcount(Integer guardcount) {
        this.guardcount = guardcount;
    }
}
