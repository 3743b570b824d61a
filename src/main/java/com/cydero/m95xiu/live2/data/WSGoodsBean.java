/*
 * Parses a goods-sending message into sender, receiver, goods id, price, name and status, and
 * exposes them through getters.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONException;
import org.json.JSONObject;

public class WSGoodsBean {

    public WSChater getSender() {
        return sender;
    }

    public WSChater getReceiver() {
        return receiver;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getStatus() {
        return status;
    }

    private WSChater sender;
    private WSChater receiver;
    private int goodsId;
    private int goodsPrice;
    private String goodsName;
    private int status;

    public WSGoodsBean(JSONObject jobject) {
        if (null == jobject || jobject.equals("{}"))
            return;
        // A missing or non-object mSender or mReciever makes getJSONObject throw JSONException.
        // The exception is printed, and the remaining fields keep zero or null.
        try {
            sender = WSChater.parseFromJson(jobject.getJSONObject("mSender"));
            receiver = WSChater.parseFromJson(jobject
                    .getJSONObject("mReciever"));
            goodsId = jobject.optInt("mGoodsId", 0);
            goodsPrice = jobject.optInt("mGoodsPrice", 0);
            goodsName = jobject.optString("mGoodsName", "");
            // Status comes from the "mStatus" key here, while WSGiftBean reads "status".
            status = jobject.optInt("mStatus", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
