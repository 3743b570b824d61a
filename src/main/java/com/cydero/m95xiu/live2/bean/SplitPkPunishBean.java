/*
 * Serializable holder for a punishment state: status, type, end time, duration, and two
 * save-related counts. Every field has a plain getter and setter with no checks.
 */
package com.cydero.m95xiu.live2.bean;

import java.io.Serializable;

public class SplitPkPunishBean implements Serializable {

    /**
     * 惩罚状态，1接受惩罚，2结束惩罚
     */
    public static final int STATUS_PUNISHING = 1;
    public static final int STATUS_FREED = 2;

    /**
     * 惩罚类型，1贴纸，2笼子
     */
    public static final int TYPE_PUNISH_STICKERS = 1;
    public static final int TYPE_PUNISH_CAGE = 2;
    /**
     * Compared against STATUS_PUNISHING and STATUS_FREED; the setter stores any int, including
     * values outside these constants.
     */
    private int status;
    /**
     * Compared against TYPE_PUNISH_STICKERS and TYPE_PUNISH_CAGE; the setter does not restrict it.
     */
    private int type;
    /**
     * 惩罚结束时间
     */
    private int end_time;
    /**
     * 惩罚时长
     */
    private int punish_time;
    /**
     * Both save fields are 0 until set.
     */
    private int save_tool_num;
    private int save_price;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getPunish_time() {
        return punish_time;
    }

    public void setPunish_time(int punish_time) {
        this.punish_time = punish_time;
    }

    public int getSave_tool_num() {
        return save_tool_num;
    }

    public void setSave_tool_num(int save_tool_num) {
        this.save_tool_num = save_tool_num;
    }

    public int getSave_price() {
        return save_price;
    }

    public void setSave_price(int save_price) {
        this.save_price = save_price;
    }
}
