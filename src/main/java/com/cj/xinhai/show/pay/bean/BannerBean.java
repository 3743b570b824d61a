/*
 * Holds one banner's image address and the link it opens, with a plain getter and setter for each
 * and no checks.
 */
package com.cj.xinhai.show.pay.bean;

public class BannerBean {

    private String imageUrl;
    private String linkUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
