/*
 * Plain holder for one entering user's id, nickname, wealth level and car id, with one getter and
 * one setter per field. Each field stays 0 or null until its setter is called.
 */
package com.cydero.library.user.bean;

/**
 * 高级用户进场: the entering user whose entrance (car, wealth level) is animated in the room.
 */
public class AdvancedUser {
    private int uid;
    private String nickName;
    private int wealthLev;
    private int carId;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getWealthLev() {
        return wealthLev;
    }

    public void setWealthLev(int wealthLev) {
        this.wealthLev = wealthLev;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }
}
