/*
 * Holds one activity record as a plain mutable bean. Each field is private and has a getter and
 * setter that read or write it directly, with no validation, defaults, copying or derived values.
 * Every field starts as null, so callers must check before use. The Integer counts, for example,
 * throw NullPointerException if unboxed into int while unset. The class implements Serializable,
 * so an instance serializes only if every object it references, including the sscinfos list and
 * its elements, is serializable too.
 */
package com.valmevik.bafwapp.ui.largeactivity.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes that value and makes earlier serialized forms fail
 * to load.
 */
public class ActivityModel implements Serializable {
    private String aid;
    private String licenseno;
    private String activityname;
    private String activitytype;
    /**
     * Start and end are independent Date fields; nothing in this class checks that the end follows
     * the start or that either is set.
     */
    private Date activitystarttime;
    private Date activityendtime;
    /**
     * Stored as free text beside the two Date fields; nothing here parses it or links it to them.
     */
    private String dailytime;
    /**
     * addrcode and addrcodedes are set independently, so changing one never updates the other.
     */
    private String addrcode;
    private String addrcodedes;
    private String activityplace;
    /**
     * The five Integer fields below are boxed and default to null rather than zero; no range or
     * sign check is applied, so a negative value is stored as given.
     */
    private Integer placearea;
    private Integer temparea;
    private Integer seatcount;
    private Integer ticketcount;
    private Integer workercount;
    private String organizers;
    /**
     * The safety group has five fields and each later group has three; every field is set on its
     * own, so a group can be left partly filled.
     */
    private String safetyPname;
    private String safetyDuty;
    private String safetyCerttype;
    private String safetyCertno;
    private String safetyTel;
    private String ocontactsPname;
    private String ocontactsDuty;
    private String ocontactsTel;
    private String pmanagerPname;
    private String pmanagerDuty;
    private String pmanagerTel;
    private String pcontactsPname;
    private String pcontactsDuty;
    private String pcontactsTel;
    /**
     * sscids and sscnames are single strings kept beside the sscinfos list; nothing in this class
     * splits them or keeps them consistent with that list or with each other.
     */
    private String sscids;
    private String sscnames;
    /**
     * These flags are Strings, not booleans, so callers compare text; because the getters keep the
     * is prefix, the bean property names are isGleader and isManager.
     */
    private String isGleader;
    private String isManager;
    /**
     * Elements are ActivitySscinfoModel, itself Serializable, so serializing this model also
     * writes each entry.
     */
    private List<ActivitySscinfoModel> sscinfos;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getLicenseno() {
        return licenseno;
    }

    public void setLicenseno(String licenseno) {
        this.licenseno = licenseno;
    }

    public String getActivityname() {
        return activityname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public String getActivitytype() {
        return activitytype;
    }

    public void setActivitytype(String activitytype) {
        this.activitytype = activitytype;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it changes this model's
     * start time.
     */
    public Date getActivitystarttime() {
        return activitystarttime;
    }

    /**
     * Keeps the caller's Date object, so later changes the caller makes to it show through here.
     */
    public void setActivitystarttime(Date activitystarttime) {
        this.activitystarttime = activitystarttime;
    }

    /**
     * Shares the stored reference in the same way as the start-time getter.
     */
    public Date getActivityendtime() {
        return activityendtime;
    }

    public void setActivityendtime(Date activityendtime) {
        this.activityendtime = activityendtime;
    }

    public String getDailytime() {
        return dailytime;
    }

    public void setDailytime(String dailytime) {
        this.dailytime = dailytime;
    }

    public String getAddrcode() {
        return addrcode;
    }

    public void setAddrcode(String addrcode) {
        this.addrcode = addrcode;
    }

    public String getAddrcodedes() {
        return addrcodedes;
    }

    public void setAddrcodedes(String addrcodedes) {
        this.addrcodedes = addrcodedes;
    }

    public String getActivityplace() {
        return activityplace;
    }

    public void setActivityplace(String activityplace) {
        this.activityplace = activityplace;
    }

    public Integer getPlacearea() {
        return placearea;
    }

    public void setPlacearea(Integer placearea) {
        this.placearea = placearea;
    }

    public Integer getTemparea() {
        return temparea;
    }

    public void setTemparea(Integer temparea) {
        this.temparea = temparea;
    }

    public Integer getSeatcount() {
        return seatcount;
    }

    public void setSeatcount(Integer seatcount) {
        this.seatcount = seatcount;
    }

    public Integer getTicketcount() {
        return ticketcount;
    }

    public void setTicketcount(Integer ticketcount) {
        this.ticketcount = ticketcount;
    }

    public Integer getWorkercount() {
        return workercount;
    }

    public void setWorkercount(Integer workercount) {
        this.workercount = workercount;
    }

    public String getOrganizers() {
        return organizers;
    }

    public void setOrganizers(String organizers) {
        this.organizers = organizers;
    }

    public String getSafetyPname() {
        return safetyPname;
    }

    public void setSafetyPname(String safetyPname) {
        this.safetyPname = safetyPname;
    }

    public String getSafetyDuty() {
        return safetyDuty;
    }

    public void setSafetyDuty(String safetyDuty) {
        this.safetyDuty = safetyDuty;
    }

    public String getSafetyCerttype() {
        return safetyCerttype;
    }

    public void setSafetyCerttype(String safetyCerttype) {
        this.safetyCerttype = safetyCerttype;
    }

    public String getSafetyCertno() {
        return safetyCertno;
    }

    public void setSafetyCertno(String safetyCertno) {
        this.safetyCertno = safetyCertno;
    }

    public String getSafetyTel() {
        return safetyTel;
    }

    public void setSafetyTel(String safetyTel) {
        this.safetyTel = safetyTel;
    }

    public String getOcontactsPname() {
        return ocontactsPname;
    }

    public void setOcontactsPname(String ocontactsPname) {
        this.ocontactsPname = ocontactsPname;
    }

    public String getOcontactsDuty() {
        return ocontactsDuty;
    }

    public void setOcontactsDuty(String ocontactsDuty) {
        this.ocontactsDuty = ocontactsDuty;
    }

    public String getOcontactsTel() {
        return ocontactsTel;
    }

    public void setOcontactsTel(String ocontactsTel) {
        this.ocontactsTel = ocontactsTel;
    }

    public String getPmanagerPname() {
        return pmanagerPname;
    }

    public void setPmanagerPname(String pmanagerPname) {
        this.pmanagerPname = pmanagerPname;
    }

    public String getPmanagerDuty() {
        return pmanagerDuty;
    }

    public void setPmanagerDuty(String pmanagerDuty) {
        this.pmanagerDuty = pmanagerDuty;
    }

    public String getPmanagerTel() {
        return pmanagerTel;
    }

    public void setPmanagerTel(String pmanagerTel) {
        this.pmanagerTel = pmanagerTel;
    }

    public String getPcontactsPname() {
        return pcontactsPname;
    }

    public void setPcontactsPname(String pcontactsPname) {
        this.pcontactsPname = pcontactsPname;
    }

    public String getPcontactsDuty() {
        return pcontactsDuty;
    }

    public void setPcontactsDuty(String pcontactsDuty) {
        this.pcontactsDuty = pcontactsDuty;
    }

    public String getPcontactsTel() {
        return pcontactsTel;
    }

    public void setPcontactsTel(String pcontactsTel) {
        this.pcontactsTel = pcontactsTel;
    }

    public String getSscids() {
        return sscids;
    }

    public void setSscids(String sscids) {
        this.sscids = sscids;
    }

    public String getSscnames() {
        return sscnames;
    }

    public void setSscnames(String sscnames) {
        this.sscnames = sscnames;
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

    /**
     * Returns the live list, so adding or removing entries through it alters this model directly.
     */
    public List<ActivitySscinfoModel> getSscinfos() {
        return sscinfos;
    }

    /**
     * Stores the list as passed, including null; later changes the caller makes to it are visible
     * here.
     */
    public void setSscinfos(List<ActivitySscinfoModel> sscinfos) {
        this.sscinfos = sscinfos;
    }
}
