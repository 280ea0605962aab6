/*
 * Describes one page of MyInnerLayoutBanner: which layout it inflates and which image or title it
 * carries; setters return the item for chaining.
 */
package com.valmevik.bafwapp.widget.Banner;

/**
 * @分类说明：图片轮播
 */
public class MyInnerLayoutBannerItem {
    public String imgUrl;
    /**
     * Used as a background drawable resource only when above zero.
     */
    public int imgId;
    public String title;
    /**
     * Passed to View.inflate when the page is built, so it must name a valid layout resource.
     */
    public int layoutId;

    public String getImgUrl() {
        return imgUrl;
    }

    public MyInnerLayoutBannerItem setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public int getImgId() {
        return imgId;
    }

    public MyInnerLayoutBannerItem setImgUrl(int imgId) {
        this.imgId = imgId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MyInnerLayoutBannerItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public MyInnerLayoutBannerItem setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }
}
