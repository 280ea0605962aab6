/*
 * Holds the image, title and link for one banner slide; each setter returns the same item so calls
 * can be chained while building the slide list.
 */
package com.valmevik.bafwapp.widget.Banner;

/**
 * @分类说明：轮播图BannerItem
 */
public class MyBannerItem {
    public String imgUrl;
    public int imgId;
    public String title;
    public String href;


    public String getImgUrl() {
        return imgUrl;
    }

    public MyBannerItem setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public int getImgId() {
        return imgId;
    }

    /**
     * This int overload of setImgUrl writes imgId, not imgUrl, so a resource id and a URL can both
     * be set on one item.
     */
    public MyBannerItem setImgUrl(int imgId) {
        this.imgId = imgId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MyBannerItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getHref() {
        return href;
    }

    public MyBannerItem setHref(String href) {
        this.href = href;
        return this;
    }
}
