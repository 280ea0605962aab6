package com.valmevik.bafwapp.ui.infomation.model;

/**
 * 信息类别网格中的一格：类别代码、名称、图标（0 为无图标）
 */
public class InfoTypeGridItem {

    private String code;
    private String name;
    private int img;

    public InfoTypeGridItem(String code, String name, int img) {
        this.code = code;
        this.name = name;
        this.img = img;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
