/*
 * Holds one flat, mutable record of person data for the query UI layer: identity and contact
 * fields, coded values alongside display-text twins ending in "des", work, contract and licence
 * dates, counters, operator audit fields, and extra slots for approval, training, transfer, area
 * and customer views. Every field starts as null, including the boxed Integer ones. Each accessor
 * pair reads or writes exactly one field, with no validation, conversion or cross-field update.
 * Callers fill the fields they need through the setters and read them back through the getters.
 * The class keeps no other state and defines no equals, hashCode or toString, so instances compare
 * by identity.
 */
package com.valmevik.bafwapp.ui.query.model;

import java.util.Date;

/**
 * No constructor is declared, so Java supplies a public no-argument one; code that creates the
 * bean reflectively and then calls setters depends on it, and adding a constructor with parameters
 * removes it unless a no-argument one is also written.
 */
public class EmployeeModel {

    /**
     * 基本信息
     */
    private String personid;
    /**
     * sscid and sscname are stored separately and nothing here keeps them in step, so a caller
     * that changes one must set the other too or the two will disagree.
     */
    private String sscid;
    private String sscname;
    private String cid;
    private String pname;
    private String uname;
    /**
     * A coded value and its text twin. gender is a boxed Integer, so an unset value is null, and
     * unboxing it into an int throws NullPointerException. genderdes is never derived from gender
     * and must be set on its own.
     */
    private Integer gender;
    private String genderdes;
    private String nation;
    private String nationdes;
    /**
     * Date is mutable and setBirthday stores the caller's object as is. A later change to that
     * object, or to the one getBirthday returns, shows up in this model. The same holds for every
     * Date field in the class.
     */
    private Date birthday;
    /**
     * Like gender, rprtype holds the Integer code and rprtypedes the text. Writing one leaves the
     * other unchanged, so a record can carry a code whose description belongs to an older value.
     */
    private Integer rprtype;
    private String rprtypedes;
    private Integer pidentify;
    private String pidentifydes;
    /**
     * nativeplace is a String code, unlike the Integer codes above. Callers copying between coded
     * fields of different types must convert explicitly.
     */
    private String nativeplace;
    private String nativeplacedes;
    /**
     * Two address groups follow, each with a code, its description and a free-text address. Only
     * the first group has a postal code field; the second group has no counterpart.
     */
    private String regaddrcode;
    private String regaddrcodedes;
    private String regaddress;
    private String regpostalcode;
    private String resaddrcode;
    private String resaddrcodedes;
    private String resaddress;


    /**
     * wTrp and wTrpA are two separate Integer fields, each with its own text twin. Setting one
     * never touches the other.
     */
    private Integer wTrp;
    private String wTrpdes;

    private Integer wTrpA;
    private String wTrpAdes;

    private String trpid;
    /**
     * politicalAff, eduLevel, marStatus, faith and healthCon keep their codes as Strings, while
     * degree, militarySrv and bloodtype keep theirs as Integers. A mapper filling this bean must
     * match each setter's parameter type.
     */
    private String politicalAff;
    private String politicalAffdes;
    private String eduLevel;
    private String eduLeveldes;
    private String gschool;
    /**
     * gdate is a plain Date with no link to gschool or professional. Nothing checks that it falls
     * after birthday.
     */
    private Date gdate;
    private String professional;
    private Integer degree;
    private String degreedes;
    private String marStatus;
    private String marStatusdes;
    private String faith;
    private String faithdes;
    private Integer militarySrv;
    private String militarySrvdes;
    /**
     * mEntry and mDimission are independent Dates. Nothing here rejects a dimission date earlier
     * than the entry date, or one set while the entry date is null.
     */
    private Date mEntry;
    private Date mDimission;
    private String mPosition;
    /**
     * stature and bodyweight accept any Integer, including zero, negatives or null. No unit or
     * range is enforced here.
     */
    private Integer stature;
    private Integer bodyweight;
    private Integer bloodtype;
    private String bloodtypedes;
    private String healthCon;
    private String healthCondes;
    private String socialinsno;
    private String fixedphone;    //固定电话
    private String mobilephone;    //移动电话
    private String email;
    private String imcode;
    private String interest;
    private String specialty;
    /**
     * namespell and nameheadspell are stored as given and are not computed from pname. Changing
     * pname leaves them holding the old spelling until they are set again.
     */
    private String namespell;    //姓名拼音
    private String nameheadspell;
    private String photoNo;        //头像号
    private String fpcardNo;
    /**
     * sstype is an Integer with no text twin, unlike most coded fields around it.
     */
    private Integer sstype;
    private String eid;
    private String cDept;
    private String cDeptdes;
    /**
     * workdate, entrydate and dimissiondate are set independently. No order between them is
     * enforced, and dimissiondate may stay null.
     */
    private Date workdate;    //工作日期
    private Date entrydate;    //入职日期
    private Date dimissiondate;    //离职日期
    private String dimissionreason;
    private Date signdate;    //合同签订日期
    private Integer contractterm;    //合同期限
    /**
     * termunit and contractterm are stored apart from conDateS and conDateE. Nothing computes the
     * end date from the start plus the term, so the four values can disagree.
     */
    private Integer termunit;
    private String termunitdes;
    private Date conDateS;    //合同开始日期
    private Date conDateE;    //合同结束日期
    /**
     * mountdate and licencedate are standalone Dates with no paired code or description.
     */
    private Date mountdate;
    private String post;        //岗位分类
    private String postdes;
    private String position;        //岗位职务
    private String positiondes;
    private String ptitle;        //职称
    private String ptitledes;
    private Integer empType;    //人员性质
    private String empTypedes;
    private String posLevel;    //职务级别
    private String posLeveldes;
    /**
     * wSo is an Integer while soid and sopg are Strings. Each is written only by its own setter.
     */
    private Integer wSo;
    private String soid;
    private String sopg;
    private String sopgdes;
    private Date licencedate;
    /**
     * liaId and liaIddes follow the same code-plus-text pattern. The description is not looked up
     * from the code.
     */
    private String liaId;
    private String liaIddes;
    /**
     * Two licence groups follow, the al* fields and the dl* fields. Each has an issue date and an
     * expiry date, and no check ensures that the expiry comes after the issue date or that either
     * is present.
     */
    private String alId;
    private Date alLdate;
    private Date alExdate;            //到期日期
    private String alGm;
    private String alGmdes;
    private String alLia;            //执照单位
    private String alLianame;        //执照单位名称
    private String dlId;
    private String dlClass;                //类型
    private String dlClassdes;
    private String dlArchiveno;            //档案编号
    private String dlLia;                //发照机关
    private String dlLianame;        //发照机关名称
    private Date dlLdate;            //发照日期
    private Date dlExdate;            //到期日期
    /**
     * The ct* fields are boxed Integers, so null and 0 are different values. Code that sums or
     * compares them must handle null before unboxing.
     */
    private Integer ctOcs;
    private Integer ctSks;
    private Integer ctFms;

    private Integer ctWexps;
    private Integer ctTraining;

    private Integer wTakephoto;    //是否拍照
    private String wTakephotodes;

    private Date pOptime;        //拍照操作时间
    /**
     * fpcount and fOptime are not tied together. Updating the count leaves the time unchanged
     * unless the caller also sets it.
     */
    private Integer fpcount;    //录入指纹个数
    private Date fOptime;            //录入指纹更新时间

    private Integer ctSors;
    private Integer ctSops;
    private Integer ctEds;


    /**
     * wCreate and its text twin are separate from status and preStatus.
     */
    private Integer wCreate;
    private String wCreatedes;
    /**
     * preStatus is its own field. setStatus does not copy the old status into preStatus, so a
     * caller that wants the previous value kept must set preStatus before overwriting status.
     */
    private Integer status;
    private String statusdes;
    private Integer preStatus;
    private String preStatusdes;

    /**
     * conIndex and conId are independent Strings, and neither is checked against the contract
     * dates.
     */
    private String conIndex;
    private String conId;

    private String memo;
    /**
     * The three station fields are plain Strings set one by one. A record may carry any mix of
     * them, or none.
     */
    private String pstationid;
    private String sstationid;
    private String cstationid;
    /**
     * opuserid is a String, while userid further down is an Integer. Copying between them needs an
     * explicit conversion, and parsing a non-numeric opuserid would fail.
     */
    private String opuserid;
    private String opusername;
    /**
     * optime is not filled in automatically. It stays null unless a caller sets it.
     */
    private Date optime;
    private Integer wIc;        //卡状态
    private Integer wWear;

    //审批
    private String oldsscid;
    /**
     * The old* fields sit beside sscid, sscname and entrydate. Nothing copies the current values
     * into them, so they hold whatever the caller last set.
     */
    private String oldsscname;
    private String oldsuname;
    private Date oldentrydate;
    private Date olddimissiondate;
    //培训记录
    private Date traindate;
    /**
     * The training fields hold a single entry (date, unit, content, memo). A second entry
     * overwrites the first.
     */
    private String trainunit;
    private String traincontext;
    private String trainmemo;

    /**
     * isDress and isInsurance are Integers and istrain is a String, not booleans. Their accessors
     * are therefore getIsDress and getIsInsurance rather than isDress-style methods, and null is a
     * possible value.
     */
    private Integer isDress;
    private Integer isInsurance;
    private String istrain;
    //活动
    private String activityid;

    //合同类型
    private String c_soid;// 合同类型ID
    private String c_soiden;// 合同类型名称

    /**
     * opid is a separate String from opuserid. Neither is derived from the other.
     */
    private String opid;

    //人员信息异动
    private String o_sscid;
    private String o_sscname;
    /**
     * The o_ and t_ pairs are stored independently of sscid, sscname and the old* fields. Setting
     * one pair leaves all the others unchanged.
     */
    private String t_sscid;
    private String t_sscname;

    //区域ID
    private String spid;
    private String spname;
    /**
     * userid is a boxed Integer and starts as null. Callers must check for null before passing it
     * where an int is expected.
     */
    private Integer userid;

    /**
     * soidEn, soid and c_soid are three separate String fields. Writing one never updates the
     * others.
     */
    private String soidEn;

    //客户合同
    private String suid;//客户合同
    private String suName;//客户名称

    /**
     * Each getter returns the field exactly as stored: null if the field was never set. No default
     * is substituted.
     */
    public String getPersonid() {
        return personid;
    }

    /**
     * Each setter overwrites without checks, so null, empty or duplicate values are all accepted
     * as given.
     */
    public void setPersonid(String personid) {
        this.personid = personid;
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
     * A returned null Integer unboxed into an int, for example in "int g = model.getGender();",
     * throws NullPointerException. Check for null first.
     */
    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getGenderdes() {
        return genderdes;
    }

    public void setGenderdes(String genderdes) {
        this.genderdes = genderdes;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationdes() {
        return nationdes;
    }

    public void setNationdes(String nationdes) {
        this.nationdes = nationdes;
    }

    /**
     * Returns the stored Date object itself, not a copy, so the caller and this model share the
     * same instance.
     */
    public Date getBirthday() {
        return birthday;
    }

    /**
     * Keeps the caller's Date reference. Passing null clears the value.
     */
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public Integer getRprtype() {
        return rprtype;
    }

    public void setRprtype(Integer rprtype) {
        this.rprtype = rprtype;
    }

    public String getRprtypedes() {
        return rprtypedes;
    }

    public void setRprtypedes(String rprtypedes) {
        this.rprtypedes = rprtypedes;
    }

    public Integer getPidentify() {
        return pidentify;
    }

    public void setPidentify(Integer pidentify) {
        this.pidentify = pidentify;
    }

    public String getPidentifydes() {
        return pidentifydes;
    }

    public void setPidentifydes(String pidentifydes) {
        this.pidentifydes = pidentifydes;
    }

    public String getNativeplace() {
        return nativeplace;
    }

    public void setNativeplace(String nativeplace) {
        this.nativeplace = nativeplace;
    }

    public String getNativeplacedes() {
        return nativeplacedes;
    }

    public void setNativeplacedes(String nativeplacedes) {
        this.nativeplacedes = nativeplacedes;
    }

    public String getRegaddrcode() {
        return regaddrcode;
    }

    public void setRegaddrcode(String regaddrcode) {
        this.regaddrcode = regaddrcode;
    }

    public String getRegaddrcodedes() {
        return regaddrcodedes;
    }

    public void setRegaddrcodedes(String regaddrcodedes) {
        this.regaddrcodedes = regaddrcodedes;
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

    public String getResaddrcodedes() {
        return resaddrcodedes;
    }

    public void setResaddrcodedes(String resaddrcodedes) {
        this.resaddrcodedes = resaddrcodedes;
    }

    public String getResaddress() {
        return resaddress;
    }

    public void setResaddress(String resaddress) {
        this.resaddress = resaddress;
    }

    /**
     * For getwTrp, the JavaBeans Introspector derives the property name "wTrp", which matches the
     * field. Renaming it to getWTrp would give "WTrp" instead, because the Introspector keeps
     * names whose first two letters are uppercase.
     */
    public Integer getwTrp() {
        return wTrp;
    }

    public void setwTrp(Integer wTrp) {
        this.wTrp = wTrp;
    }

    public String getwTrpdes() {
        return wTrpdes;
    }

    public void setwTrpdes(String wTrpdes) {
        this.wTrpdes = wTrpdes;
    }

    public Integer getwTrpA() {
        return wTrpA;
    }

    public void setwTrpA(Integer wTrpA) {
        this.wTrpA = wTrpA;
    }

    public String getwTrpAdes() {
        return wTrpAdes;
    }

    public void setwTrpAdes(String wTrpAdes) {
        this.wTrpAdes = wTrpAdes;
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

    public String getPoliticalAffdes() {
        return politicalAffdes;
    }

    public void setPoliticalAffdes(String politicalAffdes) {
        this.politicalAffdes = politicalAffdes;
    }

    public String getEduLevel() {
        return eduLevel;
    }

    public void setEduLevel(String eduLevel) {
        this.eduLevel = eduLevel;
    }

    public String getEduLeveldes() {
        return eduLeveldes;
    }

    public void setEduLeveldes(String eduLeveldes) {
        this.eduLeveldes = eduLeveldes;
    }

    public String getGschool() {
        return gschool;
    }

    public void setGschool(String gschool) {
        this.gschool = gschool;
    }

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

    public Integer getDegree() {
        return degree;
    }

    public void setDegree(Integer degree) {
        this.degree = degree;
    }

    public String getDegreedes() {
        return degreedes;
    }

    public void setDegreedes(String degreedes) {
        this.degreedes = degreedes;
    }

    public String getMarStatus() {
        return marStatus;
    }

    public void setMarStatus(String marStatus) {
        this.marStatus = marStatus;
    }

    public String getMarStatusdes() {
        return marStatusdes;
    }

    public void setMarStatusdes(String marStatusdes) {
        this.marStatusdes = marStatusdes;
    }

    public String getFaith() {
        return faith;
    }

    public void setFaith(String faith) {
        this.faith = faith;
    }

    public String getFaithdes() {
        return faithdes;
    }

    public void setFaithdes(String faithdes) {
        this.faithdes = faithdes;
    }

    public Integer getMilitarySrv() {
        return militarySrv;
    }

    public void setMilitarySrv(Integer militarySrv) {
        this.militarySrv = militarySrv;
    }

    public String getMilitarySrvdes() {
        return militarySrvdes;
    }

    public void setMilitarySrvdes(String militarySrvdes) {
        this.militarySrvdes = militarySrvdes;
    }

    /**
     * Same naming shape as getwTrp: a single lowercase letter before an uppercase one, giving the
     * property "mEntry". Changing the accessor's casing changes the property name that binders
     * see.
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

    public Integer getStature() {
        return stature;
    }

    public void setStature(Integer stature) {
        this.stature = stature;
    }

    public Integer getBodyweight() {
        return bodyweight;
    }

    public void setBodyweight(Integer bodyweight) {
        this.bodyweight = bodyweight;
    }

    public Integer getBloodtype() {
        return bloodtype;
    }

    public void setBloodtype(Integer bloodtype) {
        this.bloodtype = bloodtype;
    }

    public String getBloodtypedes() {
        return bloodtypedes;
    }

    public void setBloodtypedes(String bloodtypedes) {
        this.bloodtypedes = bloodtypedes;
    }

    public String getHealthCon() {
        return healthCon;
    }

    public void setHealthCon(String healthCon) {
        this.healthCon = healthCon;
    }

    public String getHealthCondes() {
        return healthCondes;
    }

    public void setHealthCondes(String healthCondes) {
        this.healthCondes = healthCondes;
    }

    public String getSocialinsno() {
        return socialinsno;
    }

    public void setSocialinsno(String socialinsno) {
        this.socialinsno = socialinsno;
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

    public String getPhotoNo() {
        return photoNo;
    }

    public void setPhotoNo(String photoNo) {
        this.photoNo = photoNo;
    }

    public String getFpcardNo() {
        return fpcardNo;
    }

    public void setFpcardNo(String fpcardNo) {
        this.fpcardNo = fpcardNo;
    }

    public Integer getSstype() {
        return sstype;
    }

    public void setSstype(Integer sstype) {
        this.sstype = sstype;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    /**
     * getcDept keeps the field's lowercase first letter, so property-based binding sees "cDept".
     * The matching setter must keep the same casing for the property to be writable.
     */
    public String getcDept() {
        return cDept;
    }

    public void setcDept(String cDept) {
        this.cDept = cDept;
    }

    public String getcDeptdes() {
        return cDeptdes;
    }

    public void setcDeptdes(String cDeptdes) {
        this.cDeptdes = cDeptdes;
    }

    public Date getWorkdate() {
        return workdate;
    }

    public void setWorkdate(Date workdate) {
        this.workdate = workdate;
    }

    public Date getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(Date entrydate) {
        this.entrydate = entrydate;
    }

    public Date getDimissiondate() {
        return dimissiondate;
    }

    public void setDimissiondate(Date dimissiondate) {
        this.dimissiondate = dimissiondate;
    }

    public String getDimissionreason() {
        return dimissionreason;
    }

    public void setDimissionreason(String dimissionreason) {
        this.dimissionreason = dimissionreason;
    }

    public Date getSigndate() {
        return signdate;
    }

    public void setSigndate(Date signdate) {
        this.signdate = signdate;
    }

    public Integer getContractterm() {
        return contractterm;
    }

    public void setContractterm(Integer contractterm) {
        this.contractterm = contractterm;
    }

    public Integer getTermunit() {
        return termunit;
    }

    public void setTermunit(Integer termunit) {
        this.termunit = termunit;
    }

    public String getTermunitdes() {
        return termunitdes;
    }

    public void setTermunitdes(String termunitdes) {
        this.termunitdes = termunitdes;
    }

    /**
     * conDateS and conDateE share the caller's Date objects. Moving one date in place by mutating
     * the returned object also changes this model.
     */
    public Date getConDateS() {
        return conDateS;
    }

    public void setConDateS(Date conDateS) {
        this.conDateS = conDateS;
    }

    public Date getConDateE() {
        return conDateE;
    }

    public void setConDateE(Date conDateE) {
        this.conDateE = conDateE;
    }

    public Date getMountdate() {
        return mountdate;
    }

    public void setMountdate(Date mountdate) {
        this.mountdate = mountdate;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPostdes() {
        return postdes;
    }

    public void setPostdes(String postdes) {
        this.postdes = postdes;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositiondes() {
        return positiondes;
    }

    public void setPositiondes(String positiondes) {
        this.positiondes = positiondes;
    }

    public String getPtitle() {
        return ptitle;
    }

    public void setPtitle(String ptitle) {
        this.ptitle = ptitle;
    }

    public String getPtitledes() {
        return ptitledes;
    }

    public void setPtitledes(String ptitledes) {
        this.ptitledes = ptitledes;
    }

    public Integer getEmpType() {
        return empType;
    }

    public void setEmpType(Integer empType) {
        this.empType = empType;
    }

    public String getEmpTypedes() {
        return empTypedes;
    }

    public void setEmpTypedes(String empTypedes) {
        this.empTypedes = empTypedes;
    }

    public String getPosLevel() {
        return posLevel;
    }

    public void setPosLevel(String posLevel) {
        this.posLevel = posLevel;
    }

    public String getPosLeveldes() {
        return posLeveldes;
    }

    public void setPosLeveldes(String posLeveldes) {
        this.posLeveldes = posLeveldes;
    }

    public Integer getwSo() {
        return wSo;
    }

    public void setwSo(Integer wSo) {
        this.wSo = wSo;
    }

    public String getSoid() {
        return soid;
    }

    public void setSoid(String soid) {
        this.soid = soid;
    }

    public String getSopg() {
        return sopg;
    }

    public void setSopg(String sopg) {
        this.sopg = sopg;
    }

    public String getSopgdes() {
        return sopgdes;
    }

    public void setSopgdes(String sopgdes) {
        this.sopgdes = sopgdes;
    }

    public Date getLicencedate() {
        return licencedate;
    }

    public void setLicencedate(Date licencedate) {
        this.licencedate = licencedate;
    }

    public String getLiaId() {
        return liaId;
    }

    public void setLiaId(String liaId) {
        this.liaId = liaId;
    }

    public String getLiaIddes() {
        return liaIddes;
    }

    public void setLiaIddes(String liaIddes) {
        this.liaIddes = liaIddes;
    }

    public String getAlId() {
        return alId;
    }

    public void setAlId(String alId) {
        this.alId = alId;
    }

    public Date getAlLdate() {
        return alLdate;
    }

    public void setAlLdate(Date alLdate) {
        this.alLdate = alLdate;
    }

    public Date getAlExdate() {
        return alExdate;
    }

    public void setAlExdate(Date alExdate) {
        this.alExdate = alExdate;
    }

    public String getAlGm() {
        return alGm;
    }

    public void setAlGm(String alGm) {
        this.alGm = alGm;
    }

    public String getAlGmdes() {
        return alGmdes;
    }

    public void setAlGmdes(String alGmdes) {
        this.alGmdes = alGmdes;
    }

    public String getAlLia() {
        return alLia;
    }

    public void setAlLia(String alLia) {
        this.alLia = alLia;
    }

    public String getAlLianame() {
        return alLianame;
    }

    public void setAlLianame(String alLianame) {
        this.alLianame = alLianame;
    }

    public String getDlId() {
        return dlId;
    }

    public void setDlId(String dlId) {
        this.dlId = dlId;
    }

    public String getDlClass() {
        return dlClass;
    }

    public void setDlClass(String dlClass) {
        this.dlClass = dlClass;
    }

    public String getDlClassdes() {
        return dlClassdes;
    }

    public void setDlClassdes(String dlClassdes) {
        this.dlClassdes = dlClassdes;
    }

    public String getDlArchiveno() {
        return dlArchiveno;
    }

    public void setDlArchiveno(String dlArchiveno) {
        this.dlArchiveno = dlArchiveno;
    }

    public String getDlLia() {
        return dlLia;
    }

    public void setDlLia(String dlLia) {
        this.dlLia = dlLia;
    }

    public String getDlLianame() {
        return dlLianame;
    }

    public void setDlLianame(String dlLianame) {
        this.dlLianame = dlLianame;
    }

    public Date getDlLdate() {
        return dlLdate;
    }

    public void setDlLdate(Date dlLdate) {
        this.dlLdate = dlLdate;
    }

    public Date getDlExdate() {
        return dlExdate;
    }

    public void setDlExdate(Date dlExdate) {
        this.dlExdate = dlExdate;
    }

    /**
     * Returns null when the count was never set, which differs from a count of 0.
     */
    public Integer getCtOcs() {
        return ctOcs;
    }

    public void setCtOcs(Integer ctOcs) {
        this.ctOcs = ctOcs;
    }

    public Integer getCtSks() {
        return ctSks;
    }

    public void setCtSks(Integer ctSks) {
        this.ctSks = ctSks;
    }

    public Integer getCtFms() {
        return ctFms;
    }

    public void setCtFms(Integer ctFms) {
        this.ctFms = ctFms;
    }

    public Integer getCtWexps() {
        return ctWexps;
    }

    public void setCtWexps(Integer ctWexps) {
        this.ctWexps = ctWexps;
    }

    public Integer getCtTraining() {
        return ctTraining;
    }

    public void setCtTraining(Integer ctTraining) {
        this.ctTraining = ctTraining;
    }

    public Integer getwTakephoto() {
        return wTakephoto;
    }

    public void setwTakephoto(Integer wTakephoto) {
        this.wTakephoto = wTakephoto;
    }

    public String getwTakephotodes() {
        return wTakephotodes;
    }

    public void setwTakephotodes(String wTakephotodes) {
        this.wTakephotodes = wTakephotodes;
    }

    /**
     * pOptime follows the single-lowercase-letter accessor pattern, so its bean property is
     * "pOptime".
     */
    public Date getpOptime() {
        return pOptime;
    }

    public void setpOptime(Date pOptime) {
        this.pOptime = pOptime;
    }

    public Integer getFpcount() {
        return fpcount;
    }

    public void setFpcount(Integer fpcount) {
        this.fpcount = fpcount;
    }

    public Date getfOptime() {
        return fOptime;
    }

    public void setfOptime(Date fOptime) {
        this.fOptime = fOptime;
    }

    public Integer getCtSors() {
        return ctSors;
    }

    public void setCtSors(Integer ctSors) {
        this.ctSors = ctSors;
    }

    public Integer getCtSops() {
        return ctSops;
    }

    public void setCtSops(Integer ctSops) {
        this.ctSops = ctSops;
    }

    public Integer getCtEds() {
        return ctEds;
    }

    public void setCtEds(Integer ctEds) {
        this.ctEds = ctEds;
    }

    public Integer getwCreate() {
        return wCreate;
    }

    public void setwCreate(Integer wCreate) {
        this.wCreate = wCreate;
    }

    public String getwCreatedes() {
        return wCreatedes;
    }

    public void setwCreatedes(String wCreatedes) {
        this.wCreatedes = wCreatedes;
    }

    /**
     * Compare status with equals or unbox after a null check. Using == on two Integer objects
     * compares references, which is reliable only for cached values from -128 to 127; for example,
     * two Integers holding 200 may fail ==.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusdes() {
        return statusdes;
    }

    public void setStatusdes(String statusdes) {
        this.statusdes = statusdes;
    }

    public Integer getPreStatus() {
        return preStatus;
    }

    /**
     * Writes only preStatus. status and both text twins keep their current values.
     */
    public void setPreStatus(Integer preStatus) {
        this.preStatus = preStatus;
    }

    public String getPreStatusdes() {
        return preStatusdes;
    }

    public void setPreStatusdes(String preStatusdes) {
        this.preStatusdes = preStatusdes;
    }

    public String getConIndex() {
        return conIndex;
    }

    public void setConIndex(String conIndex) {
        this.conIndex = conIndex;
    }

    public String getConId() {
        return conId;
    }

    public void setConId(String conId) {
        this.conId = conId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPstationid() {
        return pstationid;
    }

    public void setPstationid(String pstationid) {
        this.pstationid = pstationid;
    }

    public String getSstationid() {
        return sstationid;
    }

    public void setSstationid(String sstationid) {
        this.sstationid = sstationid;
    }

    public String getCstationid() {
        return cstationid;
    }

    public void setCstationid(String cstationid) {
        this.cstationid = cstationid;
    }

    public String getOpuserid() {
        return opuserid;
    }

    public void setOpuserid(String opuserid) {
        this.opuserid = opuserid;
    }

    public String getOpusername() {
        return opusername;
    }

    public void setOpusername(String opusername) {
        this.opusername = opusername;
    }

    /**
     * optime is a shared Date reference like the other date fields. It is null until set.
     */
    public Date getOptime() {
        return optime;
    }

    public void setOptime(Date optime) {
        this.optime = optime;
    }

    public Integer getwIc() {
        return wIc;
    }

    public void setwIc(Integer wIc) {
        this.wIc = wIc;
    }

    public Integer getwWear() {
        return wWear;
    }

    public void setwWear(Integer wWear) {
        this.wWear = wWear;
    }

    public String getOldsscid() {
        return oldsscid;
    }

    public void setOldsscid(String oldsscid) {
        this.oldsscid = oldsscid;
    }

    public String getOldsscname() {
        return oldsscname;
    }

    public void setOldsscname(String oldsscname) {
        this.oldsscname = oldsscname;
    }

    public Date getOldentrydate() {
        return oldentrydate;
    }

    public void setOldentrydate(Date oldentrydate) {
        this.oldentrydate = oldentrydate;
    }

    public Date getOlddimissiondate() {
        return olddimissiondate;
    }

    public void setOlddimissiondate(Date olddimissiondate) {
        this.olddimissiondate = olddimissiondate;
    }

    /**
     * oldsuname has no new-value counterpart in this class. It is only read and written through
     * this pair.
     */
    public String getOldsuname() {
        return oldsuname;
    }

    public void setOldsuname(String oldsuname) {
        this.oldsuname = oldsuname;
    }

    public Date getTraindate() {
        return traindate;
    }

    public void setTraindate(Date traindate) {
        this.traindate = traindate;
    }

    public String getTrainunit() {
        return trainunit;
    }

    public void setTrainunit(String trainunit) {
        this.trainunit = trainunit;
    }

    public String getTraincontext() {
        return traincontext;
    }

    public void setTraincontext(String traincontext) {
        this.traincontext = traincontext;
    }

    public String getTrainmemo() {
        return trainmemo;
    }

    public void setTrainmemo(String trainmemo) {
        this.trainmemo = trainmemo;
    }

    public Integer getIsDress() {
        return isDress;
    }

    public void setIsDress(Integer isDress) {
        this.isDress = isDress;
    }

    public Integer getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(Integer isInsurance) {
        this.isInsurance = isInsurance;
    }

    public String getIstrain() {
        return istrain;
    }

    public void setIstrain(String istrain) {
        this.istrain = istrain;
    }

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    /**
     * For getC_soid, the Introspector lowercases the leading C because the second character is not
     * uppercase, giving the property "c_soid", which matches the field.
     */
    public String getC_soid() {
        return c_soid;
    }

    public void setC_soid(String c_soid) {
        this.c_soid = c_soid;
    }

    public String getC_soiden() {
        return c_soiden;
    }

    public void setC_soiden(String c_soiden) {
        this.c_soiden = c_soiden;
    }

    public String getOpid() {
        return opid;
    }

    public void setOpid(String opid) {
        this.opid = opid;
    }

    /**
     * getO_sscid maps to the property "o_sscid" by the same rule as getC_soid. t_sscid and
     * t_sscname follow the same pattern.
     */
    public String getO_sscid() {
        return o_sscid;
    }

    public void setO_sscid(String o_sscid) {
        this.o_sscid = o_sscid;
    }

    public String getO_sscname() {
        return o_sscname;
    }

    public void setO_sscname(String o_sscname) {
        this.o_sscname = o_sscname;
    }

    public String getT_sscid() {
        return t_sscid;
    }

    public void setT_sscid(String t_sscid) {
        this.t_sscid = t_sscid;
    }

    public String getT_sscname() {
        return t_sscname;
    }

    public void setT_sscname(String t_sscname) {
        this.t_sscname = t_sscname;
    }

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public String getSpname() {
        return spname;
    }

    public void setSpname(String spname) {
        this.spname = spname;
    }

    /**
     * Returns the boxed Integer, which may be null. Unbox only after a null check.
     */
    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getSoidEn() {
        return soidEn;
    }

    public void setSoidEn(String soidEn) {
        this.soidEn = soidEn;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    /**
     * suName is a separate field from suid. Setting the name does not check or change the
     * identifier.
     */
    public String getSuName() {
        return suName;
    }

    public void setSuName(String suName) {
        this.suName = suName;
    }
}
