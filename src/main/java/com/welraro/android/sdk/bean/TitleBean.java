package com.welraro.android.sdk.bean;

/**
 * One entry on the right of TitleBarView: type 1 is a text entry (resId a string), type 2 an image
 * entry (resId a drawable).
 */
public class TitleBean {
    private int type;
    private int resId;

    /**
     * An image entry.
     */
    public TitleBean(int resId) {
        this(2, resId);
    }

    public TitleBean(int type, int resId) {
        this.type = type;
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public int getResId() {
        return resId;
    }
}
