/*
 * Reuses WSKnightBean's JSON parsing unchanged under its own type and adds no fields.
 */
package com.cydero.m95xiu.live2.data;

import org.json.JSONObject;

public class WSManagerBean extends WSKnightBean {


    public WSManagerBean(JSONObject jsonObj) {
        super(jsonObj);
    }

}
