package com.valmevik.bafwapp.ui.infomation.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 上报的信息（我的信息、联动处置、线索反馈共用）
 */
public class InfomationModel implements Serializable {

    private Integer id;
    private String infotype;
    private String infotypedes;
    private Date infodate;
    private String addrcode;
    private String addrcodedes;
    private String addr;
    private String persons;
    private String infocontent;
    private String infoimages;
    private String sfazlsb;
    private Integer infonid;
    private Date reporttime;
    private String status;
    private String inforesult;
    private Integer score1;
    private Integer score2;
    private Integer score3;
    private String score;
    private Date optime;
    private String jbpt_status;
    private Date dispatchoptime;
    private String feedback;
    private String fileids;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInfotype() {
        return infotype;
    }

    public void setInfotype(String infotype) {
        this.infotype = infotype;
    }

    public String getInfotypedes() {
        return infotypedes;
    }

    public void setInfotypedes(String infotypedes) {
        this.infotypedes = infotypedes;
    }

    public Date getInfodate() {
        return infodate;
    }

    public void setInfodate(Date infodate) {
        this.infodate = infodate;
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

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPersons() {
        return persons;
    }

    public void setPersons(String persons) {
        this.persons = persons;
    }

    public String getInfocontent() {
        return infocontent;
    }

    public void setInfocontent(String infocontent) {
        this.infocontent = infocontent;
    }

    public String getInfoimages() {
        return infoimages;
    }

    public void setInfoimages(String infoimages) {
        this.infoimages = infoimages;
    }

    public String getSfazlsb() {
        return sfazlsb;
    }

    public void setSfazlsb(String sfazlsb) {
        this.sfazlsb = sfazlsb;
    }

    public Integer getInfonid() {
        return infonid;
    }

    public void setInfonid(Integer infonid) {
        this.infonid = infonid;
    }

    public Date getReporttime() {
        return reporttime;
    }

    public void setReporttime(Date reporttime) {
        this.reporttime = reporttime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInforesult() {
        return inforesult;
    }

    public void setInforesult(String inforesult) {
        this.inforesult = inforesult;
    }

    public Integer getScore1() {
        return score1;
    }

    public void setScore1(Integer score1) {
        this.score1 = score1;
    }

    public Integer getScore2() {
        return score2;
    }

    public void setScore2(Integer score2) {
        this.score2 = score2;
    }

    public Integer getScore3() {
        return score3;
    }

    public void setScore3(Integer score3) {
        this.score3 = score3;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Date getOptime() {
        return optime;
    }

    public void setOptime(Date optime) {
        this.optime = optime;
    }

    public String getJbpt_status() {
        return jbpt_status;
    }

    public void setJbpt_status(String jbpt_status) {
        this.jbpt_status = jbpt_status;
    }

    public Date getDispatchoptime() {
        return dispatchoptime;
    }

    public void setDispatchoptime(Date dispatchoptime) {
        this.dispatchoptime = dispatchoptime;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getFileids() {
        return fileids;
    }

    public void setFileids(String fileids) {
        this.fileids = fileids;
    }
}
