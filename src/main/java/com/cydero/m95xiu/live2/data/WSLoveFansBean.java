/*
 * Reuses WSKnightBean's JSON parsing unchanged under its own type and adds no fields.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

public class WSLoveFansBean extends WSKnightBean {


    public WSLoveFansBean(JSONObject jsonObj) {
        super(jsonObj);
    }

}
