/*
 * Adds a weekDesc text to a gift built through GiftBean's copy constructor; the text stays null
 * until assigned.
 */
package com.cydero.m95xiu.live2.bean;

import com.cydero.m95xiu.live2.db.bean.GiftBean;

import java.io.Serializable;

public class PhoneWeekGiftBean extends GiftBean implements Serializable {
    public String weekDesc;

    public PhoneWeekGiftBean(GiftBean giftBean) {
        super(giftBean);
    }
}
