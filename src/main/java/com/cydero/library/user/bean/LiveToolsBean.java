/*
 * Holds a user's tool record as four int fields: uid, tool_id, tool_type and datavalue. The fields
 * are public and also have accessors. It can be built from a JSONObject, from explicit values or
 * empty.
 */
package com.cydero.library.user.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class LiveToolsBean implements Serializable{

    public int uid;
    public int tool_id;
    public int tool_type;
    public int datavalue;

    /**
     * Fills the fields through the setters. A missing key or a null object leaves 0, so 0 cannot
     * be told apart from "absent".
     */
    public LiveToolsBean(JSONObject object){
        if(object != null){
            setUid(object.optInt("uid", 0));
            setTool_id(object.optInt("tool_id", 0));
            setTool_type(object.optInt("tool_type", 0));
            setDatavalue(object.optInt("datavalue", 0));
        }
    }

    public LiveToolsBean(){

    }

    public LiveToolsBean(int uid, int tool_id, int tool_type, int datavalue){
        this.uid = uid;
        this.tool_id = tool_id;
        this.tool_type = tool_type;
        this.datavalue = datavalue;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTool_id() {
        return tool_id;
    }

    public void setTool_id(int tool_id) {
        this.tool_id = tool_id;
    }

    public int getTool_type() {
        return tool_type;
    }

    public void setTool_type(int tool_type) {
        this.tool_type = tool_type;
    }

    public int getDatavalue() {
        return datavalue;
    }

    public void setDatavalue(int datavalue) {
        this.datavalue = datavalue;
    }
}
