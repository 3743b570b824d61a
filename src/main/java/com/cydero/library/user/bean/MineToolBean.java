/*
 * Reads a VIP type and a remaining-day count from the JSON keys "type" and "day". A missing key or
 * a null object gives 0 for each.
 */
package com.cydero.library.user.bean;

import org.json.JSONObject;

public class MineToolBean {

    private int vipType;
    private int remainDay;//剩余时间

    public int getRemainDay() {
        return remainDay;
    }

    public void setRemainDay(int remainDay) {
        this.remainDay = remainDay;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public MineToolBean(JSONObject object){
        if(object != null){
            vipType = object.optInt("type");
            remainDay = object.optInt("day");
        }
    }
}
