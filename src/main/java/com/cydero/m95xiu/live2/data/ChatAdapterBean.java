/*
 * Wraps one chat row as an integer item type plus an untyped payload and an optional extra object.
 * The item type is the only hint about what payload holds.
 */
package com.cydero.m95xiu.live2.data;

public class ChatAdapterBean {
    private int itemType;
    private Object payload;
    private Object extra;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    /**
     * extra has no setter, so only the three-argument constructor sets it; otherwise it stays
     * null.
     */
    public Object getExtra() {
        return extra;
    }

    public ChatAdapterBean(){}

    public ChatAdapterBean(int itemType, Object payload) {
        this.itemType = itemType;
        this.payload = payload;
    }

    public ChatAdapterBean(int itemType, Object payload, Object extra) {
        this.itemType = itemType;
        this.payload = payload;
        this.extra = extra;
    }

}
