/*
 * Parses one hit-egg result message: sender, status, integral, the tool used with its id and
 * count, and the list of gift entries. The constructor does all the parsing. A null object leaves
 * every int at 0, sender null and the egg list empty.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.m95xiu.live2.bean.HitEggBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HitEggResultBean {
    private int status;
    private WSChater sender;
    private int tool;
    private int toolId;
    private int toolCount;
    private int integral;
    /**
     * Initialized here so getEggs never returns null, even when gifts is missing.
     */
    private List<HitEggBean> eggs = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public List<HitEggBean> getEggs() {
        return eggs;
    }

    public WSChater getSender() {
        return sender;
    }


    public int getIntegral() {
        return integral;
    }

    public int getTool() {
        return tool;
    }

    public int getToolId() {
        return toolId;
    }

    public int getToolCount() {
        return toolCount;
    }

    public HitEggResultBean(JSONObject jsonObj) {
        if (jsonObj != null) {
            sender = WSChater.parseFromJson(jsonObj.optJSONObject("mSender"));
            status = jsonObj.optInt("mStatus");
            integral = jsonObj.optInt("u_integral", 0);
            tool = jsonObj.optInt("mTool");
            toolId = jsonObj.optInt("tool_id", 0);
            // The key is read as spelled, tool_acount.
            toolCount = jsonObj.optInt("tool_acount", 0);
            // Each element of gifts becomes one HitEggBean, in array order; when the key is absent
            // the loop is skipped.
            JSONArray jsarr = jsonObj.optJSONArray("gifts");
            if (ObjectUtils.isNotEmpty(jsarr)) {
                for (int i = 0; i < jsarr.length(); i++) {
                    JSONObject obj = jsarr.optJSONObject(i);

                    eggs.add(new HitEggBean(obj));
                }
            }
        }
    }
}
