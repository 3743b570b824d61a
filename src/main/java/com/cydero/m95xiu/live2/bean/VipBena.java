/*
 * Holds one VIP purchase option read from JSON, where discount, months and final_price default to
 * 0 when missing. status and label are public and only callers set them; the JSON constructor
 * never does.
 */
package com.cydero.m95xiu.live2.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class VipBena implements Serializable{

    public int discount;
    public int months;
    public int finalPrice;
    public int status;

    public int getDiscount() {
        return discount;
    }

    public int getMonths() {
        return months;
    }

    public String label;

    public int getFinalPrice() {
        return finalPrice;
    }

    public VipBena() {
    }

    public VipBena(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.discount = jsonObject.optInt("discount");
            this.months = jsonObject.optInt("months");
            this.finalPrice = jsonObject.optInt("final_price");
        }
    }
}
