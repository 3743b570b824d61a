/*
 * Holds a family name read from the "family_name" key of a JSONObject.
 */
package com.cydero.m95xiu.live2.bean;

import org.json.JSONObject;

public class CollectionAnimaBean {

    private String familyName; //家族名

    public CollectionAnimaBean(){
        super();
    }

    /**
     * A null jo leaves familyName null; a missing key gives "" from optString.
     */
    public CollectionAnimaBean(JSONObject jo){
        super();
        if(jo != null){
            familyName = jo.optString("family_name");
        }
    }

    public String getFamilyName(){
        return familyName;
    }
}
