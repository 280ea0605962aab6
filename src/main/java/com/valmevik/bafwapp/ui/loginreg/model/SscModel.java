/*
 * Holds one ssc list entry as an id string and a name string, with a getter and a setter for each
 * field.
 */
package com.valmevik.bafwapp.ui.loginreg.model;

/**
 * ssc列表的model
 */
public class SscModel {
    private String sscid;
    private String sscname;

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
}
