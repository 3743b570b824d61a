/*
 * Describes one entry of the personal menu: label, icon resource id, tip text, and whether to show
 * the tip and a divider. Every field carries Gson's @Expose. A Gson built with
 * excludeFieldsWithoutExposeAnnotation serializes all of them, and without that setting the
 * annotation has no effect.
 */
package com.cydero.m95xiu.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * @ClassName: MineMenuBean
 * @Description:我的菜单bean
 */
public class MineMenuBean implements Serializable {
    @Expose
    private String menuName;
    @Expose
    private int menuResId;
    @Expose
    private String tips;
    @Expose
    private boolean isShowTip;
    @Expose
    private boolean isShowdivider;


    /**
     * Leaves the strings null, menuResId 0 and both flags false until the setters run.
     */
    public MineMenuBean() {
        super();
    }

    /**
     * Arguments map one to one onto the fields, in declaration order.
     */
    public MineMenuBean(String menuName, int menuResId, String tips,boolean isShowTip,boolean isShowdivider) {
        super();
        this.menuName = menuName;
        this.menuResId = menuResId;
        this.tips = tips;
        this.isShowTip = isShowTip;
        this.isShowdivider = isShowdivider;
    }


    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuResId() {
        return menuResId;
    }

    public void setMenuResId(int menuResId) {
        this.menuResId = menuResId;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isShowTip() {
        return isShowTip;
    }

    public void setShowTip(boolean isShowTip) {
        this.isShowTip = isShowTip;
    }

    public boolean isShowdivider() {
        return isShowdivider;
    }

    public void setShowdivider(boolean isShowdivider) {
        this.isShowdivider = isShowdivider;
    }



}
