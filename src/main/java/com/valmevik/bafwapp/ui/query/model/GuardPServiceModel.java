/*
 * Carries one guard's service assignment as a mutable JavaBean. Getters return fields as stored
 * and setters overwrite them, with nothing computed or checked, and every field is null until its
 * setter runs.
 */
package com.valmevik.bafwapp.ui.query.model;

import java.util.Date;

public class GuardPServiceModel {

    private String personid;

    private String pname;

    private String cid;

    private String worktype;
    /**
     * worktype is declared together with its accessors, while most other fields are declared at
     * the end of the class. Declaration order has no effect on use.
     */
    public String getWorktype() {
        return worktype;
    }

    public void setWorktype(String worktype) {
        this.worktype = worktype;
    }


    private Date ss_start;

    public String getPersonid() {
        return personid;
    }

    public void setPersonid(String personid) {
        this.personid = personid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public Date getSs_start() {
        return ss_start;
    }

    /**
     * No check ties ss_start to ss_end, so a null end, or an end before the start, is stored as
     * given. The setter keeps the caller's Date reference rather than a copy.
     */
    public void setSs_start(Date ss_start) {
        this.ss_start = ss_start;
    }

    public Date getSs_end() {
        return ss_end;
    }

    public void setSs_end(Date ss_end) {
        this.ss_end = ss_end;
    }

    public String getSu_name() {
        return su_name;
    }

    public void setSu_name(String su_name) {
        this.su_name = su_name;
    }

    public String getSpname() {
        return spname;
    }

    public void setSpname(String spname) {
        this.spname = spname;
    }

    public String getSp_addresscode() {
        return sp_addresscode;
    }

    public void setSp_addresscode(String sp_addresscode) {
        this.sp_addresscode = sp_addresscode;
    }

    /**
     * Text for sp_addresscode is held in its own field, and setting the code does not fill it.
     */
    public String getSp_addresscodeDes() {
        return sp_addresscodeDes;
    }

    public void setSp_addresscodeDes(String sp_addresscodeDes) {
        this.sp_addresscodeDes = sp_addresscodeDes;
    }

    public String getSp_address() {
        return sp_address;
    }

    public void setSp_address(String sp_address) {
        this.sp_address = sp_address;
    }

    public String getSstype() {
        return sstype;
    }

    public void setSstype(String sstype) {
        this.sstype = sstype;
    }

    /**
     * ss_end, su_name, spname and the address and type fields are declared after the accessors
     * that use them, which Java allows.
     */
    private Date ss_end;

    private String su_name;

    private String spname;

    private String sp_addresscode;

    private String sp_addresscodeDes;

    private String sp_address;



    private String sstype;

}
