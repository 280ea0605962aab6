/*
 * Holds one guard's record as a mutable JavaBean. Each private field has a public getter that
 * returns it as stored and a setter that overwrites it, with no constructor logic, validation or
 * derived values. Every field, including the Integer and Date ones, starts as null and stays null
 * until its setter runs, so readers must handle absent values. Code fields such as gender or
 * nation sit beside matching ...Des text fields, and the class never fills one from the other. No
 * accessor reads another field, so setters may be called in any order.
 */
package com.valmevik.bafwapp.ui.query.model;

import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is filled one
 * setter at a time. No field is guarded by synchronization, so concurrent writers to one instance
 * can interleave.
 */
public class GuardModel {
    /**
     * 保安员编号
     */
    private String personid;

    /**
     * 公民编号
     */
    private String cid;

    /**
     * 姓名
     */
    private String pname;

    /**
     * 登陆名
     */
    private String uname;

    /**
     * 所属保安服务公司编号
     */
    private String sscid;

    /**
     * The company name is stored apart from sscid, and nothing checks that it belongs to that id.
     * When the company changes, both must be set, or the old name stays paired with the new id.
     */
    private String sscname;

    /**
     * 性别
     */
    private String gender;

    /**
     * Display text for gender, kept separate from the gender code. setGender leaves it untouched,
     * so after a code change it shows the old text until setGenderDes is also called.
     */
    private String genderDes;

    /**
     * 民族
     */
    private String nation;

    /**
     * 出生日期
     */
    private Date birthday;

    /**
     * 证件类型
     */
    private String rprtype;

    /**
     * 证件号码
     */
    private String pidentify;

    /**
     * 籍贯
     */
    private String nativeplace;

    /**
     * 户籍地址编码
     */
    private String regaddrcode;

    /**
     * 户籍地址
     */
    private String regaddress;

    /**
     * 户籍邮政编码
     */
    private String regpostalcode;

    /**
     * 现住址编码
     */
    private String resaddrcode;

    /**
     * 现住址
     */
    private String resaddress;

    /**
     * 工作证号
     */
    private String wTrp;

    /**
     * 岗位证号
     */
    private String wTrpA;

    /**
     * 从业状态
     */
    private String trpid;

    /**
     * 政治面貌
     */
    private String politicalAff;

    /**
     * 学历
     */
    private String eduLevel;

    /**
     * 毕业学校
     */
    private String gschool;

    /**
     * 毕业时间
     */
    private Date gdate;

    /**
     * 所学专业
     */
    private String professional;

    /**
     * 学位
     */
    private String degree;

    /**
     * 婚姻状况
     */
    private String marStatus;

    /**
     * 服兵役情况
     */
    private String militarySrv;

    /**
     * 入伍时间
     */
    private Date mEntry;

    /**
     * 退伍时间
     */
    private Date mDimission;

    /**
     * 担任职务
     */
    private String mPosition;

    /**
     * 身高
     */
    private Integer stature;

    /**
     * 体重
     */
    private Integer bodyweight;

    /**
     * 血型
     */
    private String bloodtype;

    /**
     * 身体状况
     */
    private String healthCon;

    /**
     * 固定电话
     */
    private String fixedphone;

    /**
     * 手机号
     */
    private String mobilephone;

    /**
     * Email
     */
    private String email;

    /**
     * qq号
     */
    private String imcode;

    /**
     * 兴趣爱好
     */
    private String interest;

    /**
     * 特长
     */
    private String specialty;

    /**
     * 姓名拼音
     */
    private String namespell;

    /**
     * 姓名首字母
     */
    private String nameheadspell;

    /**
     * 最后修改时间
     */
    private Date optime;
    /**
     * 保安服务公司编号
     */
    private String cSscid;

    /**
     * 保安员编号
     */
    private String cPersonid;

    /**
     * checkedRk and checkedRkDate form a String and Date pair, as do the Jsbr, Qgwf, Ccic and Zdry
     * pairs that follow. Each half has its own setter and neither is set when the other changes,
     * so a value can exist with a null date, or the reverse.
     */
    private String checkedRk;

    private Date checkedRkDate;

    /**
     * Like the pair above, this String and the Date after it are independent fields. Clearing one
     * with a null setter call does not clear the other.
     */
    private String checkedJsbr;

    private Date checkedJsbrDate;

    private String checkedQgwf;

    private Date checkedQgwfDate;

    private String checkedCcic;

    private Date checkedCcicDate;

    /**
     * This is the last of the five check pairs. Callers that walk all checks must read all ten
     * fields, because there is no collection or summary field.
     */
    private String checkedZdry;

    private Date checkedZdryDate;

    /**
     * regaddrJlx and regaddrJlxDes are held beside regaddrcode, regaddress and regaddr. None of
     * these is computed from another, so the caller decides which ones to fill and must keep them
     * consistent.
     */
    private String regaddrJlx;
    private String regaddrJlxDes;

    /**
     * regaddr is a separate field from regaddress. Setting one leaves the other as it was.
     */
    private String regaddr;

    /**
     * The residence address follows the same layout as the registered address: resaddrJlx,
     * resaddrJlxDes and resaddr are independent of resaddrcode and resaddress.
     */
    private String resaddrJlx;
    private String resaddrJlxDes;

    private String resaddr;

    /**
     * Stored as any String, including null or empty, with no format check.
     */
    private String checkfinger;

    private String objid;

    /**
     * A boxed Integer, so it can be null. An expression such as getIsshangbao() == 1 unboxes it
     * and throws NullPointerException when the field was never set.
     */
    private Integer isshangbao;

    /**
     * Returns the reference last stored by setSscid. cSscid carries the same described meaning in
     * a separate field, so the two can differ if only one is set.
     */
    public String getSscid() {
        return sscid;
    }

    public void setSscid(String sscid) {
        this.sscid = sscid;
    }

    /**
     * These accessors appear before the soid_en declaration. Java lets methods use a field
     * declared later in the class body, so the order has no effect.
     */
    public String getSoid_en() {
        return soid_en;
    }

    public void setSoid_en(String soid_en) {
        this.soid_en = soid_en;
    }

    /**
     * Declared after its accessors. Like every field, it is null until setSoid_en is called.
     */
    private String soid_en;

    public String getSscname() {
        return sscname;
    }

    public void setSscname(String sscname) {
        this.sscname = sscname;
    }

    /**
     * Its getter and setter appear near the end of the class, after the address and check
     * accessors.
     */
    private String status;

    /**
     * cPersonid is a separate field with the same described meaning. Reading this getter never
     * falls back to it when personid is null.
     */
    public String getPersonid() {
        return personid;
    }

    public void setPersonid(String personid) {
        this.personid = personid;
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

    /**
     * Returns only the raw code. Text for display comes from getGenderDes, which is set on its
     * own.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGenderDes() {
        return genderDes;
    }

    public void setGenderDes(String genderDes) {
        this.genderDes = genderDes;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    /**
     * Returns the stored Date object itself, not a copy. A caller that calls setTime on the result
     * changes this model's birthday too.
     */
    public Date getBirthday() {
        return birthday;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show
     * through getBirthday.
     */
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getRprtype() {
        return rprtype;
    }

    public void setRprtype(String rprtype) {
        this.rprtype = rprtype;
    }

    public String getPidentify() {
        return pidentify;
    }

    public void setPidentify(String pidentify) {
        this.pidentify = pidentify;
    }

    public String getNativeplace() {
        return nativeplace;
    }

    public void setNativeplace(String nativeplace) {
        this.nativeplace = nativeplace;
    }

    public String getRegaddrcode() {
        return regaddrcode;
    }

    public void setRegaddrcode(String regaddrcode) {
        this.regaddrcode = regaddrcode;
    }

    public String getRegaddress() {
        return regaddress;
    }

    public void setRegaddress(String regaddress) {
        this.regaddress = regaddress;
    }

    public String getRegpostalcode() {
        return regpostalcode;
    }

    public void setRegpostalcode(String regpostalcode) {
        this.regpostalcode = regpostalcode;
    }

    public String getResaddrcode() {
        return resaddrcode;
    }

    public void setResaddrcode(String resaddrcode) {
        this.resaddrcode = resaddrcode;
    }

    public String getResaddress() {
        return resaddress;
    }

    public void setResaddress(String resaddress) {
        this.resaddress = resaddress;
    }

    /**
     * The lower-case w stays in the accessor name. Code that calls it by name must use getwTrp,
     * not getWTrp, and likewise for getwTrpA.
     */
    public String getwTrp() {
        return wTrp;
    }

    public void setwTrp(String wTrp) {
        this.wTrp = wTrp;
    }

    public String getwTrpA() {
        return wTrpA;
    }

    public void setwTrpA(String wTrpA) {
        this.wTrpA = wTrpA;
    }

    public String getTrpid() {
        return trpid;
    }

    public void setTrpid(String trpid) {
        this.trpid = trpid;
    }

    public String getPoliticalAff() {
        return politicalAff;
    }

    public void setPoliticalAff(String politicalAff) {
        this.politicalAff = politicalAff;
    }

    public String getEduLevel() {
        return eduLevel;
    }

    public void setEduLevel(String eduLevel) {
        this.eduLevel = eduLevel;
    }

    public String getGschool() {
        return gschool;
    }

    public void setGschool(String gschool) {
        this.gschool = gschool;
    }

    /**
     * gdate is a stored Date reference with no check against birthday. A graduation date before
     * birth is kept as given.
     */
    public Date getGdate() {
        return gdate;
    }

    public void setGdate(Date gdate) {
        this.gdate = gdate;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getMarStatus() {
        return marStatus;
    }

    public void setMarStatus(String marStatus) {
        this.marStatus = marStatus;
    }

    public String getMilitarySrv() {
        return militarySrv;
    }

    public void setMilitarySrv(String militarySrv) {
        this.militarySrv = militarySrv;
    }

    /**
     * The lower-case m prefix is kept in the getmEntry, getmDimission and getmPosition names. No
     * check relates mEntry to mDimission, so a dimission date earlier than the entry date is
     * stored as is.
     */
    public Date getmEntry() {
        return mEntry;
    }

    public void setmEntry(Date mEntry) {
        this.mEntry = mEntry;
    }

    public Date getmDimission() {
        return mDimission;
    }

    public void setmDimission(Date mDimission) {
        this.mDimission = mDimission;
    }

    public String getmPosition() {
        return mPosition;
    }

    public void setmPosition(String mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * A boxed Integer that is null until set. Unboxing, as in int h = getStature(), throws
     * NullPointerException for an unset value.
     */
    public Integer getStature() {
        return stature;
    }

    public void setStature(Integer stature) {
        this.stature = stature;
    }

    /**
     * Same null rule as stature. Arithmetic on the result needs a null check first.
     */
    public Integer getBodyweight() {
        return bodyweight;
    }

    public void setBodyweight(Integer bodyweight) {
        this.bodyweight = bodyweight;
    }

    public String getBloodtype() {
        return bloodtype;
    }

    public void setBloodtype(String bloodtype) {
        this.bloodtype = bloodtype;
    }

    public String getHealthCon() {
        return healthCon;
    }

    public void setHealthCon(String healthCon) {
        this.healthCon = healthCon;
    }

    public String getFixedphone() {
        return fixedphone;
    }

    public void setFixedphone(String fixedphone) {
        this.fixedphone = fixedphone;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImcode() {
        return imcode;
    }

    public void setImcode(String imcode) {
        this.imcode = imcode;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    /**
     * Stored independently of pname. Changing pname leaves namespell and nameheadspell holding
     * spellings of the old name.
     */
    public String getNamespell() {
        return namespell;
    }

    public void setNamespell(String namespell) {
        this.namespell = namespell;
    }

    public String getNameheadspell() {
        return nameheadspell;
    }

    public void setNameheadspell(String nameheadspell) {
        this.nameheadspell = nameheadspell;
    }

    /**
     * The accessor keeps the lower-case c, so it must be called as getcPersonid. It is unrelated
     * to getPersonid at runtime.
     */
    public String getcPersonid() {
        return cPersonid;
    }

    public void setcPersonid(String cPersonid) {
        this.cPersonid = cPersonid;
    }

    /**
     * Independent of sscid. Setting either one does not copy the value to the other.
     */
    public String getcSscid() {
        return cSscid;
    }

    public void setcSscid(String cSscid) {
        this.cSscid = cSscid;
    }

    public String getCheckedRk() {
        return checkedRk;
    }

    public void setCheckedRk(String checkedRk) {
        this.checkedRk = checkedRk;
    }

    public String getCheckedJsbr() {
        return checkedJsbr;
    }

    public void setCheckedJsbr(String checkedJsbr) {
        this.checkedJsbr = checkedJsbr;
    }

    public String getCheckedQgwf() {
        return checkedQgwf;
    }

    public void setCheckedQgwf(String checkedQgwf) {
        this.checkedQgwf = checkedQgwf;
    }

    public String getCheckedCcic() {
        return checkedCcic;
    }

    public void setCheckedCcic(String checkedCcic) {
        this.checkedCcic = checkedCcic;
    }

    public String getCheckedZdry() {
        return checkedZdry;
    }

    public void setCheckedZdry(String checkedZdry) {
        this.checkedZdry = checkedZdry;
    }

    /**
     * Returns the stored Date reference, so mutating the result changes this field. The same holds
     * for the other check date getters.
     */
    public Date getCheckedRkDate() {
        return checkedRkDate;
    }

    public void setCheckedRkDate(Date checkedRkDate) {
        this.checkedRkDate = checkedRkDate;
    }

    public Date getCheckedJsbrDate() {
        return checkedJsbrDate;
    }

    public void setCheckedJsbrDate(Date checkedJsbrDate) {
        this.checkedJsbrDate = checkedJsbrDate;
    }

    public Date getCheckedQgwfDate() {
        return checkedQgwfDate;
    }

    public void setCheckedQgwfDate(Date checkedQgwfDate) {
        this.checkedQgwfDate = checkedQgwfDate;
    }

    public Date getCheckedCcicDate() {
        return checkedCcicDate;
    }

    public void setCheckedCcicDate(Date checkedCcicDate) {
        this.checkedCcicDate = checkedCcicDate;
    }

    public Date getCheckedZdryDate() {
        return checkedZdryDate;
    }

    public void setCheckedZdryDate(Date checkedZdryDate) {
        this.checkedZdryDate = checkedZdryDate;
    }

    public String getRegaddrJlx() {
        return regaddrJlx;
    }

    public void setRegaddrJlx(String regaddrJlx) {
        this.regaddrJlx = regaddrJlx;
    }

    /**
     * Returns regaddr only. The code, Jlx and Des fields must be read separately to build a full
     * address.
     */
    public String getRegaddr() {
        return regaddr;
    }

    public void setRegaddr(String regaddr) {
        this.regaddr = regaddr;
    }

    public String getResaddrJlx() {
        return resaddrJlx;
    }

    public void setResaddrJlx(String resaddrJlx) {
        this.resaddrJlx = resaddrJlx;
    }

    public String getResaddr() {
        return resaddr;
    }

    public void setResaddr(String resaddr) {
        this.resaddr = resaddr;
    }

    /**
     * Null until setRegaddrJlxDes is called, even when regaddrJlx holds a value.
     */
    public String getRegaddrJlxDes() {
        return regaddrJlxDes;
    }

    public void setRegaddrJlxDes(String regaddrJlxDes) {
        this.regaddrJlxDes = regaddrJlxDes;
    }

    public String getResaddrJlxDes() {
        return resaddrJlxDes;
    }

    public void setResaddrJlxDes(String resaddrJlxDes) {
        this.resaddrJlxDes = resaddrJlxDes;
    }

    public String getCheckfinger() {
        return checkfinger;
    }

    public void setCheckfinger(String checkfinger) {
        this.checkfinger = checkfinger;
    }

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    /**
     * May return null. Callers that treat it as a flag should compare with Integer.valueOf or
     * check for null before unboxing.
     */
    public Integer getIsshangbao() {
        return isshangbao;
    }

    public void setIsshangbao(Integer isshangbao) {
        this.isshangbao = isshangbao;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Holds whatever setOptime last received. No other setter refreshes it, so it changes only
     * when a caller sets it explicitly.
     */
    public Date getOptime() {
        return optime;
    }

    public void setOptime(Date optime) {
        this.optime = optime;
    }

    /**
     * These Des fields pair with nation, nativeplace, politicalAff, eduLevel, marStatus,
     * militarySrv, healthCon and bloodtype. As with genderDes, each is set only through its own
     * setter and is never looked up from its code here.
     */
    private String nationDes;

    private String nativeplaceDes;

    private String politicalAffDes;

    private String eduLevelDes;

    private String marStatusDes;

    private String militarySrvDes;

    private String healthConDes;

    private String bloodtypeDes;

    /**
     * Returns null when only nation was set, since nothing here fills this field from the code.
     */
    public String getNationDes() {
        return nationDes;
    }

    public void setNationDes(String nationDes) {
        this.nationDes = nationDes;
    }

    public String getNativeplaceDes() {
        return nativeplaceDes;
    }

    public void setNativeplaceDes(String nativeplaceDes) {
        this.nativeplaceDes = nativeplaceDes;
    }

    public String getPoliticalAffDes() {
        return politicalAffDes;
    }

    public void setPoliticalAffDes(String politicalAffDes) {
        this.politicalAffDes = politicalAffDes;
    }

    public String getEduLevelDes() {
        return eduLevelDes;
    }

    public void setEduLevelDes(String eduLevelDes) {
        this.eduLevelDes = eduLevelDes;
    }

    public String getMarStatusDes() {
        return marStatusDes;
    }

    public void setMarStatusDes(String marStatusDes) {
        this.marStatusDes = marStatusDes;
    }

    public String getMilitarySrvDes() {
        return militarySrvDes;
    }

    public void setMilitarySrvDes(String militarySrvDes) {
        this.militarySrvDes = militarySrvDes;
    }

    public String getHealthConDes() {
        return healthConDes;
    }

    public void setHealthConDes(String healthConDes) {
        this.healthConDes = healthConDes;
    }

    /**
     * Null until setBloodtypeDes is called, regardless of what bloodtype holds.
     */
    public String getBloodtypeDes() {
        return bloodtypeDes;
    }

    public void setBloodtypeDes(String bloodtypeDes) {
        this.bloodtypeDes = bloodtypeDes;
    }
}
