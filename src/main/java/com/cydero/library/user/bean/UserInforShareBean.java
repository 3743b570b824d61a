/*
 * Mutable pair of user id and session id. Both are strings that stay null until their setters are
 * called.
 */
package com.cydero.library.user.bean;

/**
 * 共享的登录信息: user id and session id.
 */
public class UserInforShareBean {
    private String uid;
    private String sid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
