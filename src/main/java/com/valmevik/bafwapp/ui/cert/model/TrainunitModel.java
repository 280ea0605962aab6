/*
 * Holds an sscid and sscname pair as two nullable String properties; CertinfoModel has fields with
 * the same names.
 */
package com.valmevik.bafwapp.ui.cert.model;

public class TrainunitModel {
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
