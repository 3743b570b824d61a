/*
 * Holds a gift id and a count. Gson fills it through the gift_id and acount keys, and the
 * JSONObject constructor reads those same keys by hand. Changing a key name means updating both
 * places.
 */
package com.cydero.library.user.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class BackpackItemBean {

    /**
     * This name must match the key read in the JSONObject constructor, or the two parsing paths
     * give different results.
     */
    @SerializedName("gift_id")
    private int gid;

    @SerializedName("acount")
    private int count;

    public BackpackItemBean(){

    }

    public BackpackItemBean(int gid, int count){
        this.gid = gid;
        this.count = count;
    }

    /**
     * When the ObjectUtils.isNotEmpty check fails, gid and count stay 0, the same as for absent keys.
     */
    public BackpackItemBean(JSONObject object){
        if(ObjectUtils.isNotEmpty(object)){
            this.gid = object.optInt("gift_id", 0);
            this.count = object.optInt("acount", 0);
        }
    }

    public int getCount() {
        return count;
    }

    public int getGid() {
        return gid;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }
}
