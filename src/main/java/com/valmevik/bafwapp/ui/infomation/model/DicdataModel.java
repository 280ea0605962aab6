/*
 * Holds one dictionary entry as a plain mutable bean, where each getter and setter stores and
 * returns its value with no checks, conversion or defaults.
 */
package com.valmevik.bafwapp.ui.infomation.model;

/**
 * @description 字典模型
 */
public class DicdataModel {

    /**
     * Every field starts as null until a setter or a deserializer fills it.
     */
    private String dicname;
    private String itemcode;
    private String itemtext;
    private String itemspell;
    private String itemaspell;
    /**
     * The three number fields are boxed, so an entry built without them keeps null, and unboxing
     * such a value into an int throws NullPointerException.
     */
    private Integer itemvalid;
    private Integer itemorder;
    private Integer version;


    public String getDicname() {
        return dicname;
    }

    public void setDicname(String dicname) {
        this.dicname = dicname;
    }

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public String getItemtext() {
        return itemtext;
    }

    public void setItemtext(String itemtext) {
        this.itemtext = itemtext;
    }

    public String getItemspell() {
        return itemspell;
    }

    public void setItemspell(String itemspell) {
        this.itemspell = itemspell;
    }

    public String getItemaspell() {
        return itemaspell;
    }

    public void setItemaspell(String itemaspell) {
        this.itemaspell = itemaspell;
    }

    public Integer getItemvalid() {
        return itemvalid;
    }

    public void setItemvalid(Integer itemvalid) {
        this.itemvalid = itemvalid;
    }

    public Integer getItemorder() {
        return itemorder;
    }

    public void setItemorder(Integer itemorder) {
        this.itemorder = itemorder;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
