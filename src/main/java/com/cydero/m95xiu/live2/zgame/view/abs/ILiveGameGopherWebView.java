/*
 * Two callbacks, each taking a JSONObject, for gopher init and hit events.
 */
package com.cydero.m95xiu.live2.zgame.view.abs;

import org.json.JSONObject;

public interface ILiveGameGopherWebView {

    void gopherInit(JSONObject object);

    void gopherHit(JSONObject object);

}
