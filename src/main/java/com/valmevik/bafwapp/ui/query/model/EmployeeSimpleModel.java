package com.valmevik.bafwapp.ui.query.model;

/**
 * 单位保安员列表项
 */
public class EmployeeSimpleModel {

    private String personid;
    private String pname;
    private String cid;
    private Integer userid;

    public String getPersonid() {
        return personid;
    }

    public String getPname() {
        return pname;
    }

    public String getCid() {
        return cid;
    }

    public Integer getUserid() {
        return userid;
    }
}
