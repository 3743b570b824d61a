/*
 * Serializable record of one task: name, ids, type, level range, reward type and status, gold,
 * image, send count and count. It can be filled field by field through setters or all at once from
 * a JSONObject.
 */
package com.cydero.m95xiu.live2.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class MyTaskBean implements Serializable {

    private int id;
    private String taskName;
    private int taskId;
    private int type;
    private int minLevel;
    private int maxLevel;
    private int rewardType;
    private int status;
    private String taskImage;
    private int gold;
    private int rewardStatus;
    private int sendCount;
    private int count;


    /**
     * Leaves every number at 0 and both strings null, for callers that fill the bean through
     * setters.
     */
    public MyTaskBean() {

    }

    /**
     * A null json returns at once with those same defaults. Otherwise each value goes through its
     * setter from a snake_case key; missing int keys give 0 and missing string keys give "".
     */
    public MyTaskBean(JSONObject json) {
        if (json == null) return;

        // id comes from "id", while taskId comes from the separate "task_id" key, so the two can
        // differ.
        setId(json.optInt("id"));
        setTaskName(json.optString("task_name"));
        setTaskId(json.optInt("task_id"));
        setType(json.optInt("type"));
        setMinLevel(json.optInt("min_level"));
        setMaxLevel(json.optInt("max_level"));
        setRewardType(json.optInt("reward_type"));
        setStatus(json.optInt("status"));
        setGold(json.optInt("gold"));
        setRewardStatus(json.optInt("reward_status"));
        setTaskImage(json.optString("task_image"));
        // These keys differ from the field names: "sendcount" feeds sendCount and "acount" feeds
        // count.
        setSendCount(json.optInt("sendcount"));
        setCount(json.optInt("acount"));
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getGold() {
        return gold;
    }

    public void setRewardStatus(int rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public int getRewardStatus() {
        return rewardStatus;
    }

    public String getTaskImage() {
        return taskImage;
    }

    public void setTaskImage(String taskImage) {
        this.taskImage = taskImage;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
