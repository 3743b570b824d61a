/*
 * Carries a user's updated gold, diamond and tool count from a message and writes them into the
 * logged-in user. applyToUser does nothing unless uid is the current user's id. Otherwise it sets
 * coins and diamonds, updates the tool count when a tool id is present, saves the user JSON, and
 * only then posts Event.SenderInfo, so subscribers see the saved values.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.event.Event;
import com.cydero.library.user.manager.MyToolsManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WSSenderInfo {
    private int uid;
    private int gold;
    private int diamond;
    private int toolId;
    private int toolAcount;

    public WSSenderInfo(JSONObject jsonObj){
        if (ObjectUtils.isNotEmpty(jsonObj)){
            uid = jsonObj.optInt("uid", 0);
            gold = jsonObj.optInt("gold", 0);
            diamond = jsonObj.optInt("diamond", 0);
            toolId = jsonObj.optInt("tool_id", 0);
            toolAcount = jsonObj.optInt("tool_acount", 0);
        }
    }

    public void applyToUser(){
        User user = AppUser.getInstance().getUser();
        if (AppUser.isCurrentUserId(uid)){
            user.setuCoin(gold);
            user.setDiamond(diamond);
            // A tool_id of 0, the default when the key is absent, means no tool change, so
            // MyToolsManager is left untouched.
            if (toolId > 0){
                MyToolsManager.getInstance().setLiveToolValue(toolId, toolAcount);
            }
            AppUser.getInstance().saveUserJson();
            EventBus.getDefault().post(new Event.SenderInfo());
        }
    }
}
