/*
 * Holds one record of personal, address and status data as plain properties, with no logic or
 * checks. Many properties come in pairs, such as gender and genderS or nation and nationS. The two
 * fields of a pair are stored and set on their own, and nothing here derives one from the other.
 * Every field is an object type with no initializer and there is no constructor, so each reads
 * null until it is set.
 */
package com.valmevik.bafwapp.ui.cert.model;

import java.util.Date;

public class CertinfoModel {
    private String soidEn;
    private String soid;
    private String cid;
    private String pname;
    private String personid;
    private String uname;
    private String gender;

    /**
     * The accessors for soidEn and personid come before the later field declarations. Java does
     * not depend on declaration order, so this placement has no effect.
     */
    public String getSoidEn() {
        return soidEn;
    }

    public void setSoidEn(String soidEn) {
        this.soidEn = soidEn;
    }

    public String getPersonid() {
        return personid;
    }

    public void setPersonid(String personid) {
        this.personid = personid;
    }

    /**
     * Each field whose name ends in S is set independently of the field without the suffix. A
     * caller that needs both must fill both.
     */
    private String genderS;
    private String nation;
    private String nationS;
    /**
     * birthday and licencedate are java.util.Date objects, unlike the date fields of
     * LicenseInfoModel, which are Strings.
     */
    private Date birthday;
    private String regaddrcode;
    private String regaddrcodeS;
    private String regaddress;
    private String bloodtype;
    private String bloodtypeS;
    private String liaId;
    private String liaName;
    private Date licencedate;
    private String resaddrcode;
    private String resaddrcodeS;
    private String resaddress;
    private String eduLevel;
    private String eduLevelS;
    private String militarySrv;
    private String militarySrvS;
    private String marStatus;
    private String marStatusS;
    /**
     * stature is a boxed Integer, so it can be null. Unboxing it into an int while it is unset
     * throws NullPointerException.
     */
    private Integer stature;
    private String healthCon;
    private String healthConS;
    private String politicalAff;
    private String politicalAffS;

    /**
     * sscid and sscname share their names with the two fields of TrainunitModel; nothing here ties
     * the two classes together.
     */
    private String sstype;
    private String sscid;
    private String sscname;

    public String getSoid() {
        return soid;
    }

    public void setSoid(String soid) {
        this.soid = soid;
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

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGenderS() {
        return genderS;
    }

    public void setGenderS(String genderS) {
        this.genderS = genderS;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationS() {
        return nationS;
    }

    public void setNationS(String nationS) {
        this.nationS = nationS;
    }

    /**
     * The stored Date reference is returned as is. A caller that changes the returned Date changes
     * the one held by this object.
     */
    public Date getBirthday() {
        return birthday;
    }

    /**
     * Stores the given reference without copying it; later changes to the caller's Date show up
     * here.
     */
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getRegaddrcode() {
        return regaddrcode;
    }

    public void setRegaddrcode(String regaddrcode) {
        this.regaddrcode = regaddrcode;
    }

    public String getRegaddrcodeS() {
        return regaddrcodeS;
    }

    public void setRegaddrcodeS(String regaddrcodeS) {
        this.regaddrcodeS = regaddrcodeS;
    }

    public String getRegaddress() {
        return regaddress;
    }

    public void setRegaddress(String regaddress) {
        this.regaddress = regaddress;
    }

    public String getBloodtype() {
        return bloodtype;
    }

    public void setBloodtype(String bloodtype) {
        this.bloodtype = bloodtype;
    }

    public String getBloodtypeS() {
        return bloodtypeS;
    }

    public void setBloodtypeS(String bloodtypeS) {
        this.bloodtypeS = bloodtypeS;
    }

    public String getLiaId() {
        return liaId;
    }

    public void setLiaId(String liaId) {
        this.liaId = liaId;
    }

    public String getLiaName() {
        return liaName;
    }

    public void setLiaName(String liaName) {
        this.liaName = liaName;
    }

    /**
     * Same reference semantics as getBirthday: the stored Date object itself is returned.
     */
    public Date getLicencedate() {
        return licencedate;
    }

    public void setLicencedate(Date licencedate) {
        this.licencedate = licencedate;
    }

    public String getResaddrcode() {
        return resaddrcode;
    }

    public void setResaddrcode(String resaddrcode) {
        this.resaddrcode = resaddrcode;
    }

    public String getResaddrcodeS() {
        return resaddrcodeS;
    }

    public void setResaddrcodeS(String resaddrcodeS) {
        this.resaddrcodeS = resaddrcodeS;
    }

    public String getResaddress() {
        return resaddress;
    }

    public void setResaddress(String resaddress) {
        this.resaddress = resaddress;
    }

    public String getEduLevel() {
        return eduLevel;
    }

    public void setEduLevel(String eduLevel) {
        this.eduLevel = eduLevel;
    }

    public String getEduLevelS() {
        return eduLevelS;
    }

    public void setEduLevelS(String eduLevelS) {
        this.eduLevelS = eduLevelS;
    }

    public String getMilitarySrv() {
        return militarySrv;
    }

    public void setMilitarySrv(String militarySrv) {
        this.militarySrv = militarySrv;
    }

    public String getMilitarySrvS() {
        return militarySrvS;
    }

    public void setMilitarySrvS(String militarySrvS) {
        this.militarySrvS = militarySrvS;
    }

    public String getMarStatus() {
        return marStatus;
    }

    public void setMarStatus(String marStatus) {
        this.marStatus = marStatus;
    }

    public String getMarStatusS() {
        return marStatusS;
    }

    public void setMarStatusS(String marStatusS) {
        this.marStatusS = marStatusS;
    }

    /**
     * Returns null when stature was never set; check for null before arithmetic on the value.
     */
    public Integer getStature() {
        return stature;
    }

    public void setStature(Integer stature) {
        this.stature = stature;
    }

    public String getHealthCon() {
        return healthCon;
    }

    public void setHealthCon(String healthCon) {
        this.healthCon = healthCon;
    }

    public String getHealthConS() {
        return healthConS;
    }

    public void setHealthConS(String healthConS) {
        this.healthConS = healthConS;
    }

    public String getPoliticalAff() {
        return politicalAff;
    }

    public void setPoliticalAff(String politicalAff) {
        this.politicalAff = politicalAff;
    }

    public String getPoliticalAffS() {
        return politicalAffS;
    }

    public void setPoliticalAffS(String politicalAffS) {
        this.politicalAffS = politicalAffS;
    }

    /**
     * sstype has no S counterpart, unlike the coded fields above it.
     */
    public String getSstype() {
        return sstype;
    }

    public void setSstype(String sstype) {
        this.sstype = sstype;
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

    /**
     * Last setter. Like every setter here, it accepts null and any text without checking.
     */
    public void setSscname(String sscname) {
        this.sscname = sscname;
    }
}
