package com.cydero.m95xiu.live2.bean;

/**
 * One tab of the expression panel's type bar: its icon when not selected (a) and when selected
 * (b).
 */
public class EmoTypeViewBean {
    private int normalResId;
    private int selectedResId;

    public EmoTypeViewBean(int normalResId, int selectedResId) {
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
    }

    public int getNormalResId() {
        return normalResId;
    }

    public int getSelectedResId() {
        return selectedResId;
    }
}
