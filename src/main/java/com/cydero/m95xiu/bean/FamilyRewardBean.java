/*
 * Plain holder of one recipient's uid, nickname and image URL, with public fields set by the
 * constructor.
 */
package com.cydero.m95xiu.bean;

/**
 * 家族宝箱的领取人
 */
public class FamilyRewardBean {
    public int uid;
    public String nickName;
    public String imageUrl;

    public FamilyRewardBean(int uid, String nickName, String imageUrl) {
        this.uid = uid;
        this.nickName = nickName;
        this.imageUrl = imageUrl;
    }
}
