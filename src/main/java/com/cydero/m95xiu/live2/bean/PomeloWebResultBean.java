package com.cydero.m95xiu.live2.bean;

import com.welraro.android.sdk.http.Resultable;

/**
 * Reply of the chat server lookup (/app/hashserver/hashchat.php, hashwebchat.php): where the
 * room's chat server listens, the enter route, and the signed values the enter request sends
 * back.
 */
public class PomeloWebResultBean extends Resultable {
    private String url;
    private String ip;
    private int port;
    private String route;
    private String true_ip;
    private long sktime;
    private String sign;

    public String getUrl() {
        return url;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getRoute() {
        return route;
    }

    public String getTrue_ip() {
        return true_ip;
    }

    public long getSktime() {
        return sktime;
    }

    public String getSign() {
        return sign;
    }
}
