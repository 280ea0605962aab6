/*
 * Carries one set of unit and licence details as plain String properties, with no logic or checks.
 * Every value, including the dates bakdate and licensedate and the amount regfund, is held as
 * text. Nothing here parses or formats these values, so they keep whatever form they arrived in.
 * With no constructor or initializers, each field reads null until it is set.
 */
package com.valmevik.bafwapp.ui.cert.model;

public class LicenseInfoModel {

    private String unitname;
    private String powercode;
    private String address;
    private String corpname;
    private String unittype;
    private String optype;
    private String regfund;
    /**
     * approvecode, like every field here, is a String, so any format is kept exactly as received.
     */
    private String approvecode;
    private String bakdate;
    /**
     * bakdate and licensedate are Strings rather than Date objects, so comparing or sorting them
     * goes by text, not by time.
     */
    private String licensedate;
    private String licenseunit;

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getPowercode() {
        return powercode;
    }

    public void setPowercode(String powercode) {
        this.powercode = powercode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCorpname() {
        return corpname;
    }

    public void setCorpname(String corpname) {
        this.corpname = corpname;
    }

    public String getUnittype() {
        return unittype;
    }

    public void setUnittype(String unittype) {
        this.unittype = unittype;
    }

    public String getOptype() {
        return optype;
    }

    public void setOptype(String optype) {
        this.optype = optype;
    }

    public String getRegfund() {
        return regfund;
    }

    /**
     * Stored as text with no numeric check; converting regfund to a number is up to the caller.
     */
    public void setRegfund(String regfund) {
        this.regfund = regfund;
    }

    public String getApprovecode() {
        return approvecode;
    }

    public void setApprovecode(String approvecode) {
        this.approvecode = approvecode;
    }

    public String getBakdate() {
        return bakdate;
    }

    public void setBakdate(String bakdate) {
        this.bakdate = bakdate;
    }

    public String getLicensedate() {
        return licensedate;
    }

    public void setLicensedate(String licensedate) {
        this.licensedate = licensedate;
    }

    public String getLicenseunit() {
        return licenseunit;
    }

    /**
     * Last setter. Like the others, it accepts null and stores the value unchanged.
     */
    public void setLicenseunit(String licenseunit) {
        this.licenseunit = licenseunit;
    }
}
