package com.valmevik.bafwapp.ui.largeactivity.model;

/**
 * 岗位下的小组
 */
public class ActivityGroupModel {
    private Integer groupid;
    private String groupname;

    public Integer getGroupid() {
        return groupid;
    }

    public void setGroupid(Integer groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }
}
