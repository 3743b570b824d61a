/*
 * Holds one account's identity and display data for account switching. Identity is the uid alone,
 * so two beans with different sessions or nicknames but the same uid count as the same account.
 */
package com.cydero.m95xiu.bean;

/**
 * 切换账号用到的model 展示账号信息
 */

public class AccountBean {
    private static final long serialVersionUID = 131442881570947L;
    public int uid;
    public String sessionId;
    public String nickName;
    public String account;
    public String imageUrl;
    public boolean isSelect;
    public boolean isOther;//只是为了区分是否是 其他 节点 其他时 不展示头像

    public AccountBean(int uid, String sessionId, String nickName, String account, String imageUrl, boolean isSelect, boolean isOther) {
        this.uid = uid;
        this.sessionId = sessionId;
        this.nickName = nickName;
        this.account = account;
        this.imageUrl = imageUrl;
        this.isSelect = isSelect;
        this.isOther = isOther;
    }


    @Override
    public boolean equals(Object obj) {
        // Only uid is compared, and instanceof already rejects null. For example, two beans with
        // uid 7 and different nickName values are equal, so a list's contains or remove matches
        // them.
        if (obj != null && obj instanceof AccountBean && ((AccountBean) obj).uid == this.uid) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Returning uid keeps hash-based collections consistent with equals.
        return uid;
    }

    @Override
    public String toString() {
        return "AccountBean [uid=" + uid + ", sessionId=" + sessionId + ", nickName=" + nickName + ", account=" + account + ",isOther=" + isOther + "]";
    }

}
