/*
 * Calls that push game responses, init, exchange info and socket-disconnect loading state into the
 * game web view.
 */
package com.cydero.m95xiu.live2.zgame.view.abs;

import org.json.JSONObject;

public interface ILiveGameWebView {

    void sendGameResponseToWeb(JSONObject object);

    void sendGameInitToWeb();

    void sendGameExchangeInforToWeb(int coinType, int currentMoney);

    void updateWebViewLoadingStateWhenSocketDisconnet();
}
