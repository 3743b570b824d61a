/*
 * Holds one VIP privilege's label and icon URL, fixed at construction, plus an ownership state
 * that starts at 0 and changes only through setState.
 */
package com.cydero.m95xiu.bean;

import java.io.Serializable;

/**
 * VIP特权项：名称、图标地址，state 1 为已拥有，0 为未拥有
 */
public class PrivilegeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String content;
    private String url;
    private int state;

    public PrivilegeBean(String content, String url) {
        this.content = content;
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
