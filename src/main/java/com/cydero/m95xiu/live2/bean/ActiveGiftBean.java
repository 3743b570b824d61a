/*
 * Extends a gift by copying an existing GiftBean through the parent's copy constructor, then lets
 * callers attach an activity type and name.
 */
package com.cydero.m95xiu.live2.bean;

import com.cydero.m95xiu.live2.db.bean.GiftBean;

public class ActiveGiftBean extends GiftBean {

    private int activeType;
    private String activeName;

    public ActiveGiftBean(GiftBean giftBean) {
        super(giftBean);

    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }
}
