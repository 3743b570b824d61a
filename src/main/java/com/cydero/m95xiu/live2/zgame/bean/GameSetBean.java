/*
 * Holds one game's entry configuration read from JSON. It covers the level requirement and its
 * label, on/off switches for the entry, the home page, users and anchors, a game address, a new
 * flag, two icon images and a name. The raw JSON is kept so it can be handed on as a string. The
 * tag is not read from the JSON; it is set afterwards through the chainable setTag.
 */
package com.cydero.m95xiu.live2.zgame.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;

import org.json.JSONObject;

public class GameSetBean {

    private int levelLimit;//等级限制
    private JSONObject rawJson;
    private boolean switchOn;//开启总入口开关
    private boolean indexShow;//首页展示开关
    private String levelLimitName;//等级描述
    private boolean userSwitch;
    private boolean anchorSwitch;
    /**
     * This default address is kept only when the constructor skips parsing. Otherwise it is
     * replaced by "game_add", which becomes an empty string when that key is missing.
     */
    private String gameAdd = ConstantsDomainManager.getInstance().getOnePhoneUrl();
    private int isNew;
    private String icDiscoveryImg;
    private String icDrawerImg;
    private String name;

    /**
     * 用于给游戏设置标识
     */
    private String tag;

    public GameSetBean(JSONObject json) {
        if (ObjectUtils.isNotEmpty(json)) {
            rawJson = json;
            levelLimit = json.optInt("level_limit", 0);
            // Any positive number turns a switch on, and 0, a negative number or a missing key
            // turns it off, e.g. "switch": 2 gives true.
            switchOn = json.optInt("switch", 0) > 0;
            indexShow = json.optInt("index_show", 0) > 0;
            levelLimitName = json.optString("level_limit_name", "");
            userSwitch = json.optInt("user_switch", 0) > 0;
            anchorSwitch = json.optInt("anchor_switch", 0) > 0;
            gameAdd = json.optString("game_add", "");
            isNew = json.optInt("is_new", 0);
            icDiscoveryImg = json.optString("ic_discovery_img");
            icDrawerImg = json.optString("ic_drawer_img");
            name = json.optString("name");
        }
    }

    public int getLevelLimit() {
        // A negative limit is clamped to 0 and the clamped value is stored, so later reads also
        // return 0.
        if (levelLimit < 0) {
            levelLimit = 0;
        }
        return levelLimit;
    }

    /**
     * Returns null when the constructor skipped parsing.
     */
    public String getRawJson() {
        if (rawJson != null)
            return rawJson.toString();
        else
            return null;
    }

    public boolean isIndexShow() {
        return indexShow;
    }

    public boolean isAnchorSwitch() {
        return anchorSwitch;
    }

    public boolean isUserSwitch() {
        return userSwitch;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getGameAdd() {
        return gameAdd;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns this so the tag can be set in the same expression that builds the bean.
     */
    public GameSetBean setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getIcDiscoveryImg() {
        return icDiscoveryImg;
    }

    public String getIcDrawerImg() {
        return icDrawerImg;
    }

    public String getName() {
        return name;
    }
}
