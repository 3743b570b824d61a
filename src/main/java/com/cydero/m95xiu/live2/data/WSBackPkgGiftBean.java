/*
 * Adds a backpack item count, read from acount, to a gift parsed by the parent class.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

public class WSBackPkgGiftBean extends WSGiftBean {
    private int count;

    public int getCount() {
        return count;
    }

    public WSBackPkgGiftBean() {
    }

    public WSBackPkgGiftBean(JSONObject jsonObject) {
        super(jsonObject);
        if (jsonObject != null && !jsonObject.equals("{}")) {
            // A missing acount or a null object leaves count at 0.
            this.count = jsonObject.optInt("acount", 0);
        }
    }
}
