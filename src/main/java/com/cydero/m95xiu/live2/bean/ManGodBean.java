/*
 * Immutable holder for one level value, set by the constructor.
 */
package com.cydero.m95xiu.live2.bean;

public class ManGodBean {
    private int level;

    public ManGodBean(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
