/*
 * Parses one payment channel's settings from a server JSON object into fields, giving each key its
 * own default, and offers an empty instance for when no settings exist. Once built, values only
 * come out through getters, and nothing in the class changes them afterwards.
 */
package com.cj.xinhai.show.pay.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class DebitPayConfig implements Serializable {

    private boolean on;
    private double rate;
    private String rateFormat = "";
    private String currency;
    private String name;
    private String api;
    private String icon;
    private int[] moneys;
    private int type;
    private String umengEvent;
    private String transEvent;
    private int clientType;

    private DebitPayConfig() {
    }

    /**
     * A null object leaves every field at its Java default, the same state empty() gives.
     * defaultRate only applies when the object has no rate key.
     */
    public DebitPayConfig(JSONObject object, double defaultRate) {
        if (ObjectUtils.isNotEmpty(object)) {
            // Any positive switch value turns the channel on; 0, a negative value or a missing key
            // leaves it off.
            on = object.optInt("switch", 0) > 0;
            type = object.optInt("type", 1);
            rate = object.optDouble("rate", defaultRate);
            // The same key is read twice: rate as a number for arithmetic and rateFormat as the
            // raw text. For example, 6.5 gives 6.5 and "6.5", while a missing key gives
            // defaultRate and an empty string.
            rateFormat = object.optString("rate", "");
            currency = object.optString("currency", "美元");
            name = object.optString("name", "");
            api = object.optString("api", "");
            icon = object.optString("img_url", "");
            try {
                JSONArray array = object.optJSONArray("moneys");
                if (ObjectUtils.isNotEmpty(array)) {
                    moneys = new int[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        // Each element must be an Integer. A string or decimal entry makes the
                        // cast throw, and the catch below then sets the whole list to null rather
                        // than keeping a partial array.
                        moneys[i] = (Integer) array.opt(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                moneys = null;
            }
            umengEvent = object.optString("umeng_event", "");
            transEvent = object.optString("trans_event", "");
            clientType = object.optInt("client_type", 0);
        }
    }

    public static DebitPayConfig empty() {
        return new DebitPayConfig();
    }

    public String getLogName() {
        return name;
    }

    public boolean isOn() {
        return on;
    }

    public double getRate() {
        return rate;
    }

    public String getRateFormat() {
        return rateFormat;
    }

    public String getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public String getApi() {
        return api;
    }

    public String getIcon() {
        return icon;
    }

    public int[] getMoneys() {
        return moneys;
    }

    public int getType() {
        return type;
    }

    public String getUmengEvent() {
        return umengEvent;
    }

    public String getTransEvent() {
        return transEvent;
    }

    public int getClientType() {
        return clientType;
    }
}
