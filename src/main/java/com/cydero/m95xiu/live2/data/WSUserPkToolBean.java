/*
 * Parses a user PK tool message into status, pk and a list of tool items. Each item is built with
 * the same InitOpenData, so its times are converted to the local clock.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.socket.InitOpenData;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSUserPkToolBean {

    private int status;

    private List<WSUserPkToolItemBean> tools;

    private int pk;

    public WSUserPkToolBean(JSONObject jsonObject, InitOpenData initOpenData) {
        if (ObjectUtils.isNotEmpty(new Object[]{jsonObject})) {
            status = jsonObject.optInt("status");
            pk = jsonObject.optInt("pk", 0);
            // tools stays null when "tool" is missing or empty. A non-object entry still adds an
            // item, built from null and so left with default values.
            JSONArray itemArray = jsonObject.optJSONArray("tool");
            if (ObjectUtils.isNotEmpty(itemArray)) {
                if (tools == null) {
                    tools = new LinkedList<>();
                }
                tools.clear();
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject itemObject = itemArray.optJSONObject(i);
                    tools.add(new WSUserPkToolItemBean(itemObject, initOpenData));
                }
            }
        }
    }

    public List<WSUserPkToolItemBean> getTools() {
        return tools;
    }

    public int getPk() {
        return pk;
    }
}
