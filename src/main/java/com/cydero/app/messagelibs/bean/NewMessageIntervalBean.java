package com.cydero.app.messagelibs.bean;

/**
 * Poll intervals in seconds from the session config: newmessage_room (the new-message check of
 * the main screen), newmessage_index (the message centre list) and newmessage_detail (an open
 * chat).
 */
public class NewMessageIntervalBean {

    private int roomInterval;
    private int indexInterval;
    private int detailInterval;

    public NewMessageIntervalBean(int roomInterval, int indexInterval, int detailInterval) {
        this.roomInterval = roomInterval;
        this.indexInterval = indexInterval;
        this.detailInterval = detailInterval;
    }

    public int getRoomInterval() {
        return roomInterval;
    }

    /**
     * Poll interval of the message centre list, in seconds.
     */
    public int getRefreshInterval() {
        return indexInterval;
    }

    /**
     * Poll interval of an open chat, in seconds.
     */
    public int getIntervalMillis() {
        return detailInterval;
    }
}
