/*
 * Subtype of WSLiveGameChater with the same parsing, used for the entries of
 * LiveGameGGAudienceListBean.
 */
package com.cydero.m95xiu.live2.zgame.bean;

import org.json.JSONObject;

public class WSLiveGameGGChater extends WSLiveGameChater{
    public WSLiveGameGGChater() {
        super();
    }

    public WSLiveGameGGChater(JSONObject json) {
        super(json);
    }
}
