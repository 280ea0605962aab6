/*
 * Plain holder for an upload result: a file id and a uri, both package-visible fields with
 * accessors.
 */
package com.valmevik.bafwapp.model;

public class UploadModel {

    String fileid;
    String uri;

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
