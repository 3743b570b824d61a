/*
 * Pairs a drawable resource id with one of the seven login-type codes. Both are fixed at
 * construction and read back through getters.
 */
package com.cydero.library.user.bean;

/**
 * 第三方登录按钮: its icon and the login type it starts (its tag).
 */
public class ThirdLoginItem {
    /**
     * The codes run from 1 to 7 and are what getTag returns; the constructor does not check that a
     * tag falls in this range.
     */
    public static final int TYPE_QQ_LOGIN = 1;
    public static final int TYPE_WECHAT_LOGIN = 2;
    public static final int TYPE_ONEKEY_LOGIN = 3;
    public static final int TYPE_FACEBOOK_LOGIN = 4;
    public static final int TYPE_GOOGLE_LOGIN = 5;
    public static final int TYPE_TWITTER_LOGIN = 6;
    public static final int TYPE_LINE_LOGIN = 7;

    private int resId;
    private int tag;

    public ThirdLoginItem(int resId, int tag) {
        this.resId = resId;
        this.tag = tag;
    }

    public int getResId() {
        return resId;
    }

    public int getTag() {
        return tag;
    }
}
