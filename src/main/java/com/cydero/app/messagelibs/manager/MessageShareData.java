package com.cydero.app.messagelibs.manager;

import com.cydero.app.messagelibs.bean.NewMessageIntervalBean;

/**
 * Message settings shared in memory: the poll intervals from the session config.
 */
public class MessageShareData {

    /**
     * Used until the session config has given an interval.
     */
    private static final long DEFAULT_INTERVAL_MILLIS = 60 * 1000L;

    private static volatile MessageShareData instance;

    private NewMessageIntervalBean intervalBean;

    public static MessageShareData getInstance() {
        if (instance == null) {
            synchronized (MessageShareData.class) {
                if (instance == null) {
                    instance = new MessageShareData();
                }
            }
        }
        return instance;
    }

    private MessageShareData() {
    }

    public NewMessageIntervalBean getIntervalBean() {
        return intervalBean;
    }

    public void setIntervalBean(NewMessageIntervalBean intervalBean) {
        this.intervalBean = intervalBean;
    }

    /**
     * Interval of the main screen's new-message check in milliseconds; 60 s while no positive
     * value is configured.
     */
    public long getIntervalMillis() {
        if (intervalBean != null && intervalBean.getRoomInterval() > 0) {
            return intervalBean.getRoomInterval() * 1000L;
        }
        return DEFAULT_INTERVAL_MILLIS;
    }
}
