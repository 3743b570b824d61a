/*
 * Groups four role lists, for knights, managers, love fans and anchor fans, and each list starts
 * empty.
 */
package com.cydero.m95xiu.live2.data;

import java.util.ArrayList;
import java.util.List;

public class GuardBean {
    private List<WSKnightBean> knights = new ArrayList<>();
    private List<WSManagerBean> managers = new ArrayList<>();


    private List<WSLoveFansBean> loveFans = new ArrayList<>();
    private List<WSAnchorFansBean> anchorFans = new ArrayList<>();

    /**
     * The getters hand out the live list objects, not copies, so callers fill or change the bean
     * through them; none of them ever returns null.
     */
    public List<WSKnightBean> getKnights() {
        return knights;
    }

    public List<WSManagerBean> getManagers() {
        return managers;
    }

    public List<WSLoveFansBean> getLoveFans() {
        return loveFans;
    }

    public List<WSAnchorFansBean> getAnchorFans() {
        return anchorFans;
    }
}
