package com.valmevik.bafwapp.ui.note.model;

import java.util.Date;

/**
 * 工作日志
 */
public class NoteModel {
    private Integer id;
    private String title;
    private String content;
    private Date createtime;
    private String isimportant;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public String getIsimportant() {
        return isimportant;
    }
}
