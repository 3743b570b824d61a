/*
 * Ordered list of broadcast handlers. addHandle returns this for chaining, and
 * BroadcastParseProxy2 tries the handlers in insertion order.
 */
package com.cydero.m95xiu.live2.util;

import java.util.ArrayList;

public class BroadcastParseAccept2 {
    private ArrayList<BroadcastParseHandle2> handles = new ArrayList<>();

    public BroadcastParseAccept2 addHandle(BroadcastParseHandle2 handle) {
        handles.add(handle);
        return this;
    }

    ArrayList<BroadcastParseHandle2> getHandles() {
        return handles;
    }

}
