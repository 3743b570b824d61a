/*
 * Parses a result code and a has_linkmic flag from JSON, both defaulting to 0, and exposes them
 * only through toString.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class HasLinkmic {

    private int result;
    private int hasLinkmic;

    public HasLinkmic(JSONObject jsonObject) {
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            result = jsonObject.optInt("result",0);
            hasLinkmic = jsonObject.optInt("has_linkmic",0);
        }
    }


    @Override
    public String toString() {
        // For result 1 and has_linkmic 0 this yields "result:1 has_linkmic:0".
        return "result:" + result + " has_linkmic:" + hasLinkmic;
    }
}
