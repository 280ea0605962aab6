package com.valmevik.bafwapp.widget.Grid;

/**
 * 功能宫格的一项：名称、图标与角标
 */
public class GridItem {

    private final String name;
    private final int img;
    private boolean showbadge;
    private int badgenum;

    public GridItem(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public GridItem(String name, int img, boolean showbadge, int badgenum) {
        this(name, img);
        this.showbadge = showbadge;
        this.badgenum = badgenum;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public boolean isShowbadge() {
        return showbadge;
    }

    public int getBadgenum() {
        return badgenum;
    }
}
