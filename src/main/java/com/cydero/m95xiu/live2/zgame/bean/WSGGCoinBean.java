/*
 * Mutable holder for a coin amount, an extra value and the JSON they came from. Nothing is parsed
 * here: callers fill it through the setters, and unset fields read as null, 0 and 0.
 */
package com.cydero.m95xiu.live2.zgame.bean;

import org.json.JSONObject;

public class WSGGCoinBean {
    private JSONObject json = null;
    private int amount = 0;
    private int extra = 0;
    public WSGGCoinBean(){
    }
    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
    public int getAmount() {
        return amount;
    }
    public void setAmount(int amount) {
        this.amount = amount;
    }
    public int getExtra() {
        return extra;
    }
    public void setExtra(int extra) {
        this.extra = extra;
    }

}
