/*
 * Tool entry read from a JSON object, plus a local isSeen flag that the JSON never sets, so it
 * starts false and changes only through setSeen.
 */
package com.cydero.m95xiu.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class MyToolBean implements Serializable
{
    public int tool_id;
    public String datavalue;
    public int red_flag;
    public boolean isSeen;

    public MyToolBean()
    {
    }

    public MyToolBean(JSONObject jsonObject)
    {
        // A null object leaves datavalue null and red_flag 0, while an object with no red_flag key
        // gives -1, so the two cases can be told apart.
        if (jsonObject != null)
        {
            // Missing keys fall back to an empty datavalue and a tool_id of 0.
            setDatavalue(jsonObject.optString("datavalue", ""));
            setTool_id(jsonObject.optInt("tool_id", 0));
            setRed_flag(jsonObject.optInt("red_flag", -1));
        }
    }

    public int getTool_id()
    {
        return tool_id;
    }

    public void setTool_id(int tool_id)
    {
        this.tool_id = tool_id;
    }

    public String getDatavalue()
    {
        return datavalue;
    }

    public void setDatavalue(String datavalue)
    {
        this.datavalue = datavalue;
    }

    public int getRed_flag()
    {
        return red_flag;
    }

    public void setRed_flag(int red_flag)
    {
        this.red_flag = red_flag;
    }

    public boolean isSeen()
    {
        return isSeen;
    }

    public void setSeen(boolean seen)
    {
        isSeen = seen;
    }
}
